/*
 * Keeps the add-equipment screen state in a Compose state holder and replaces it with copies on
 * every change. A vehicle passed to setVehicleFlow goes into a StateFlow, whose collector in
 * viewModelScope copies the vehicle and its equipment into state. onEvent edits the selection and
 * note fields, and onSubmit emits a one-shot finished event. The photo session is fetched by this
 * class's name and closed along with the ViewModel.
 */
package com.rendalix.fragments.services.add_equipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.api.response.FlowVehicle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddEquipmentViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager
) : ViewModel() {

    /**
     * With no replay or buffer, an emit while nothing collects is dropped, so the screen must be
     * collecting before submit.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events
    var state by mutableStateOf(AddEquipmentState(
        photoSession = photoSessionManager.getOrCreateSession(AddEquipmentViewModel::class.java.name)
    ))
    private val flowVehicle = MutableStateFlow<FlowVehicle?>(null)
    /**
     * Taken from the initial state; later copies never change photoSession, so this stays the same
     * object.
     */
    val photoSession: PhotoSession = state.photoSession

    init {
        // Ties the session's close to the ViewModel being cleared.
        addCloseable(photoSession)

        flowVehicle.onEach {
            val vehicle = it?.vehicle
            // A null FlowVehicle or missing equipment gives an empty list; selectedIds and the
            // note fields are carried over unchanged.
            val equipment = it?.flow?.equipment ?: emptyList()

            state = state.copy(
                vehicle = vehicle,
                equipment = equipment
            )
        }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: AddEquipmentEvent) {
        state = when (event) {
            is AddEquipmentEvent.SelectedIdChanged -> {
                if (event.newChecked) {
                    state.copy(selectedIds = state.selectedIds.plus(event.id))
                } else {
                    // Removing an id that is not present leaves the set as it was, just as adding
                    // a present id does above.
                    state.copy(selectedIds = state.selectedIds.filter { it != event.id }.toSet())
                }
            }
            is AddEquipmentEvent.NoteCheckedChanged -> {
                state.copy(noteChecked = event.checked)
            }
            is AddEquipmentEvent.NoteTextChanged -> {
                state.copy(noteText = event.noteText)
            }
        }
    }

    fun onSubmit() {
        viewModelScope.launch {
            // Launched because emit suspends until subscribers have received the event.
            _events.emit(EventData.AddEquipmentFinished)
        }
    }

    fun setVehicleFlow(vehicle: FlowVehicle?) {
        // StateFlow skips values equal to the current one, so re-setting an equal FlowVehicle does
        // not rerun the collector.
        flowVehicle.update { vehicle }
    }

    sealed class EventData {
        data object AddEquipmentFinished : EventData()
    }
}
