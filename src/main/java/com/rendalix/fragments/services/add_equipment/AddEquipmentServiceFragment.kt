/*
 * Shows the equipment step of a service flow as a Compose screen and builds a ServiceRequest from
 * that screen's state. onCreate forwards vehicle values into addEquipmentViewModel. onCreateView
 * renders AddEquipmentScreen and calls finishStep when the view model reports
 * AddEquipmentFinished. saveData later reads the view model's state.
 */
package com.rendalix.fragments.services.add_equipment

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
class AddEquipmentServiceFragment : Hilt_AddEquipmentServiceFragment(ServiceType.EQUIPMENT) {

    /**
     * Scoped to this fragment, so onCreate, the Compose content and saveData all see one instance.
     */
    val addEquipmentViewModel: AddEquipmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection is tied to the fragment lifecycle rather than the view, so vehicle values
        // arrive before the screen is built.
        vm.flowVehicle
            .onEach {
                addEquipmentViewModel.setVehicleFlow(it)
            }
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view is destroyed, not when the
            // fragment itself goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // A constant key starts this collector once and cancels it when the composition
                // leaves, so finishStep runs only while the screen is shown.
                LaunchedEffect(null) {
                    addEquipmentViewModel.events.collect {
                        when (it) {
                            is AddEquipmentViewModel.EventData.AddEquipmentFinished -> {
                                finishStep()
                            }
                        }
                    }
                }

                AppTheme {
                    AddEquipmentScreen(
                        addEquipmentViewModel,
                        backAction = {
                            this@AddEquipmentServiceFragment.findNavController().popBackStack()
                        },
                    )
                }
            }
        }
    }

    override fun validate() = true
    /**
     * Any exception while building the request is logged and becomes a null result.
     */
    override fun saveData(vehicleId: Int) = runCatching {
        val state = addEquipmentViewModel.state
        // The note is sent only when noteChecked is set; photos without a localUrl are dropped, so
        // three photos with one missing localUrl yield two entries.
        ServiceRequest(
            vehicleId = vehicleId,
            service = serviceName,
            equipment = state.selectedIds.toMutableList() as ArrayList<Int>,
            note = state.takeIf { it.noteChecked }?.noteText,
            photos = state.photoSession.photos.value.mapNotNull {
                it.localUrl
            }.toMutableList()
        )
    }.onFailure {
        Timber.e(it)
    }.getOrNull()

    companion object {
        // The superclass constructor call fixes the service type.
        fun newInstance() = AddEquipmentServiceFragment()
    }
}
