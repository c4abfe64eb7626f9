/*
 * Runs a cleaning-service step as a Compose screen and turns what the user picked into a
 * ServiceRequest. In onCreate, each vehicle value from vm.flowVehicle is passed to the view model.
 * The screen reacts to the view model's CarCleaningFinished event by calling finishStep. When
 * saveData is called, the view model's current state becomes the request.
 */
package com.rendalix.fragments.services.car_cleaning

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
import com.rendalix.adapters.checklist.CheckListAdapter
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber

@AndroidEntryPoint
class CarCleaningServiceFragment :
    Hilt_CarCleaningServiceFragment(ServiceType.CLEANING),
    CheckListAdapter.Listener {

    val carCleaningViewModel: CarCleaningViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flow is tied to the fragment's lifecycle from onCreate, not to the view's, so the
        // view model gets vehicle values even when no view exists.
        vm.flowVehicle.onEach {
            carCleaningViewModel.setVehicleFlow(it)
        }.launchWithLifecycleOwner(
            lifecycleOwner = this,
            minActiveState = Lifecycle.State.CREATED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The key is a constant null, so events are collected once for each composition and
            // the collection stops when the composition is disposed.
            LaunchedEffect(null) {
                carCleaningViewModel.events.collect {
                    when (it) {
                        is CarCleaningViewModel.EventData.CarCleaningFinished -> finishStep()
                    }
                }
            }

            AppTheme {
                CarCleaningScreen(
                    carCleaningViewModel = carCleaningViewModel,
                    backAction = { findNavController().popBackStack() },
                )
            }
        }
    }

    override fun saveData(vehicleId: Int): ServiceRequest? {
        // Any Throwable raised while reading state or building the request is logged, and the
        // method returns null.
        return try {
            val state = carCleaningViewModel.state
            ServiceRequest(
                vehicleId = vehicleId,
                service = serviceName,
                cleaningCodes = state.selectedIds.toMutableList() as ArrayList<Int>,
                note = if (state.noteChecked) state.noteText else null,
                photos = state.photoSession.photos.value
                    .mapNotNull { it.localUrl }
                    .toMutableList()
            )
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    /**
     * This step always reports valid, so nothing here blocks moving on.
     */
    override fun validate(): Boolean = true

    companion object {
        fun newInstance() = CarCleaningServiceFragment()
    }
}
