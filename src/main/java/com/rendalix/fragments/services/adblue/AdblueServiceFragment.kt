/*
 * Hosts the AdBlue service step as a Compose screen. Vehicle updates from vm flow into
 * AdblueViewModel, the screen edits that view model's state, and an AdblueFinished event ends the
 * step. saveData builds a ServiceRequest from that state and returns null if it cannot.
 */
package com.rendalix.fragments.services.adblue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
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
import timber.log.Timber

@AndroidEntryPoint
class AdblueServiceFragment : Hilt_AdblueServiceFragment(ServiceType.ADBLUE) {

    val adblueViewModel: AdblueViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than per view, so one forwarding of vehicles into
        // adblueViewModel exists per fragment instance, tied to its lifecycle at CREATED.
        vm.flowVehicle.onEach(adblueViewModel::setVehicleFlow).launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view tree lifecycle, not the fragment's
            // own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant key starts this collector once on entering composition and keeps it
                // across recompositions.
                LaunchedEffect(null) {
                    adblueViewModel.events.collect {
                        when (it) {
                            is AdblueViewModel.EventData.AdblueFinished -> {
                                finishStep()
                            }
                        }
                    }
                }
                AppTheme {
                    AdblueScreen(adblueViewModel = adblueViewModel) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun saveData(vehicleId: Int): ServiceRequest? {
        return runCatching {
            adblueViewModel.state.run {
                ServiceRequest(
                    vehicleId = vehicleId,
                    service = serviceName,
                    amount = requireNotNull(addedAdblue.toDoubleOrNull()),
                    note = if (noteChecked) noteText else null,
                    photos = photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
                )
            }
        }
            .onFailure(Timber::e)
            .getOrNull()
    }

    override fun validate() = true
}
