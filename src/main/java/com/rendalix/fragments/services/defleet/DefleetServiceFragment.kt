/*
 * Shows the defleet service step as a Compose screen and calls finishStep when DefleetViewModel
 * emits DefleetFinished. In onCreate, the vehicle flow from vm is piped into DefleetViewModel,
 * before any view exists. The screen's back action pops the navigation stack. saveData builds a
 * request from the vehicle id and serviceName, and validate always returns true.
 */
package com.rendalix.fragments.services.defleet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class DefleetServiceFragment : Hilt_DefleetServiceFragment(ServiceType.DEFLEET) {

    val defleetViewModel: DefleetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is started in onCreate rather than onCreateView, so the forwarding follows the
        // fragment's lifecycle instead of the view's. It is set up once per fragment instance.
        vm.flowVehicle.onEach(defleetViewModel::setVehicleFlow)
            .launchWithLifecycleOwner(this@DefleetServiceFragment, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // The constant key starts the collector once, when the composition is entered. It
                // is cancelled when the composition leaves and is not restarted on recomposition.
                LaunchedEffect(key1 = null) {
                    defleetViewModel.events
                        .collect {
                            // Only DefleetFinished is acted on here.
                            when (it) {
                                is DefleetViewModel.EventData.DefleetFinished -> {
                                    finishStep()
                                }
                            }
                        }
                }

                AppTheme {
                    // The back lambda is remembered against the fragment, so recompositions reuse
                    // the same instance.
                    DefleetScreen(
                        defleetViewModel = defleetViewModel,
                        backAction = remember(this@DefleetServiceFragment) {
                            { findNavController().popBackStack() }
                        },
                    )
                }
            }
        }
    }

    override fun saveData(vehicleId: Int): ServiceRequest {
        return ServiceRequest(
            vehicleId, serviceName
        )
    }

    override fun validate(): Boolean {
        return true
    }
}
