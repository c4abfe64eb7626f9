/*
 * Hosts the fueling step of a service flow as a Compose screen inside a fragment. In onCreate,
 * vehicle updates from the shared vm are forwarded into fuelingViewModel. The composed content
 * listens for the view model's events and advances the flow via finishStep when fueling finishes.
 * saveData then reads the view model's form and photo state to build the ServiceRequest.
 */
package com.rendalix.fragments.services.fueling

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
class FuelingServiceFragment : Hilt_FuelingServiceFragment(ServiceType.FUELING) {
    companion object {
        fun newInstance(): FuelingServiceFragment = FuelingServiceFragment()
    }

    val fuelingViewModel: FuelingViewModel by viewModels()

    /**
     * Always passes, so a bad fuel amount shows up only as a null result from saveData.
     */
    override fun validate() = true

    override fun saveData(vehicleId: Int) = try {
        val form = fuelingViewModel.form
        // The note is sent only when its checkbox is ticked, and photos without a localUrl are
        // dropped.
        ServiceRequest(
            vehicleId = vehicleId,
            service = serviceName,
            note = if (form.isNoteChecked.value) form.note.value else null,
            amount = requireNotNull(form.addedFuel.value.toDoubleOrNull()),
            photos = fuelingViewModel.state.photoSession.photos.value.mapNotNull { it.localUrl }
                .toMutableList()
        )
    } catch (t: Throwable) {
        Timber.e(t)
        null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The key never changes, so the collector starts once when the content enters
                // composition and stops when the composition is disposed.
                LaunchedEffect(null) {
                    fuelingViewModel
                        .events
                        .collect {
                            when (it) {
                                is FuelingViewModel.EventData.FuelingFinished -> finishStep()
                            }
                        }
                }
                AppTheme {
                    FuelingScreen(fuelingViewModel = fuelingViewModel,
                        backAction = {
                            findNavController().popBackStack()
                        })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onCreateView, so vehicle updates reach the view model
        // before the Compose view exists.
        vm.flowVehicle.onEach(fuelingViewModel::setVehicleFlow)
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }
}
