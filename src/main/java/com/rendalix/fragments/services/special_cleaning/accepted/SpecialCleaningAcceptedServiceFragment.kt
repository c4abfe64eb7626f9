/*
 * Fragment for the accepted special-cleaning service step: it feeds the superclass view model's
 * vehicle flow into its own SpecialCleaningAcceptedViewModel, shows a Compose screen, and calls
 * finishStep when that view model emits its finished event. saveData later reads the same view
 * model state to build a ServiceRequest, so the screen's checkbox, note and photo choices are what
 * get submitted.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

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
class SpecialCleaningAcceptedServiceFragment : Hilt_SpecialCleaningAcceptedServiceFragment(
    ServiceType.SPECIAL_CLEANING
) {

    val specialCleaningAcceptedViewModel: SpecialCleaningAcceptedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each vehicle value from the superclass view model is pushed into this fragment's view
        // model, with collection tied to this fragment at the CREATED state rather than to its
        // view.
        vm.flowVehicle.onEach {
            specialCleaningAcceptedViewModel.setVehicleFlow(it)
        }.launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so the events collector
            // below stops when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant key starts the collector once per composition and keeps it from
                // restarting on recomposition.
                LaunchedEffect(key1 = null) {
                    specialCleaningAcceptedViewModel.events.collect { event ->
                        when (event) {
                            is SpecialCleaningAcceptedViewModel.EventData.SpecialCleaningAcceptedFinished -> finishStep()
                        }
                    }
                }

                AppTheme {
                    SpecialCleaningAcceptedScreen(
                        specialCleaningAcceptedViewModel = specialCleaningAcceptedViewModel,
                        backAction = { findNavController().popBackStack() }
                    )
                }
            }
        }
    }

    /**
     * Any failure while building the request is logged and turned into a null result instead of
     * propagating.
     */
    override fun saveData(vehicleId: Int) = try {
        val state = specialCleaningAcceptedViewModel.state

        ServiceRequest(
            vehicleId = vehicleId,
            service = serviceName,
            specialCleaning = state.specialCleaningChecked,
            note = if (state.noteChecked) state.noteText else null,
            photos = specialCleaningAcceptedViewModel.state.photoSession.photos.value.mapNotNull { it.localUrl }
                .toMutableList(),
        )
    } catch (tr: Throwable) {
        Timber.e(tr)
        null
    }

    /**
     * No checks here, so this step never blocks on validation.
     */
    override fun validate(): Boolean {
        return true
    }
}
