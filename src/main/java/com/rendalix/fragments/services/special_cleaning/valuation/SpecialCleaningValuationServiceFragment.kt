/*
 * Provides the special cleaning valuation step: a Compose screen backed by
 * SpecialCleaningValuationViewModel, plus the step hooks the base class calls. onCreate feeds
 * vehicle updates into the view model. The screen's finish event ends the step, and saveData later
 * turns the view model's state into a ServiceRequest.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber

@AndroidEntryPoint
class SpecialCleaningValuationServiceFragment : Hilt_SpecialCleaningValuationServiceFragment(ServiceType.SPECIAL_CLEANING){

    val specialCleaningValuationViewModel by viewModels<SpecialCleaningValuationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwards each flowVehicle emission to the view model while the fragment is at least
        // CREATED, so the vehicle reaches it before the screen is built.
        vm.flowVehicle.onEach(specialCleaningValuationViewModel::setVehicleFlow)
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    /**
     * Always passes, so this step adds no check of its own.
     */
    override fun validate(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle, not the fragment's, so a recreated view gets
            // a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // A constant key starts this collector once per composition, and recomposition
                // does not restart it.
                LaunchedEffect(null) {
                    specialCleaningValuationViewModel.events.collect {
                        when (it) {
                            is SpecialCleaningValuationViewModel.EventData.SpecialCleaningValuationFinished -> finishStep()
                        }
                    }
                }

                AppTheme {
                    SpecialCleaningValuationScreen(
                        specialCleaningValuationViewModel = specialCleaningValuationViewModel
                    ) {
                        // The screen's back action only pops the navigation stack.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun saveData(vehicleId: Int): ServiceRequest? {
        // Any exception is logged and yields null instead of a request. An unparsable amount such
        // as "12,5" becomes a null valuation, the note is sent only when checked, and photos
        // without a local URL are dropped.
        return kotlin.runCatching {
            val state = specialCleaningValuationViewModel.state
            ServiceRequest(
                vehicleId,
                serviceName,
                valuation = state.valuationAmount.toDoubleOrNull(),
                note = if (state.noteChecked) state.noteText else null,
                photos = specialCleaningValuationViewModel.state.photoSession.photos.value
                    .mapNotNull(Photo::localUrl)
                    .toMutableList(),
            )
        }.getOrElse {
            Timber.e(it)
            null
        }
    }
}
