/*
 * Drives the defuel form by folding UI events into an immutable DefuelState held in Compose state,
 * while a vehicle flow set from outside is mirrored into the same state. On submit, the fuel text
 * is parsed. Failure records a required-field error, and success emits a one-shot DefuelFinished
 * event. buildRequest combines the parsed amount, the optional note and the session's photos into
 * a ServiceRequest.
 */
package com.rendalix.fragments.services.defuel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.api.request.ServiceRequest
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
class DefuelViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager
) : ViewModel() {

    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * Each change replaces the whole value through copy, so Compose sees a new state and
     * recomposes.
     */
    var state: DefuelState by mutableStateOf(DefuelState())
    private val flowVehicle: MutableStateFlow<FlowVehicle?> = MutableStateFlow(null)

    val photoSession: PhotoSession =
        photoSessionManager.getOrCreateSession(DefuelViewModel::class.java.name).also {
            // Ties the session's lifetime to this ViewModel, so it is closed when the ViewModel is
            // cleared.
            addCloseable(it)
        }

    init {
        // The StateFlow's initial null is delivered as well, so vehicle starts as null, and
        // updates equal to the current value are conflated and not re-applied.
        flowVehicle.onEach { state = state.copy(vehicle = it?.vehicle) }.launchIn(viewModelScope)
    }


    fun setVehicleFlow(flowVehicle: FlowVehicle?) = this.flowVehicle.update { flowVehicle }

    fun onEvent(event: DefuelEvent) {
        state = when (event) {
            is DefuelEvent.RemovedFuelChanged -> state.copy(removedFuel = event.removedFuel)
            is DefuelEvent.NoteCheckedChanged -> state.copy(noteChecked = event.checked)
            is DefuelEvent.NoteTextChanged -> state.copy(noteText = event.noteText)
        }
    }

    fun onSubmit() {
        // validateFuel returns true on failure, so the event fires only for parsable text such as
        // "12.5", while "12,5" parses to null and only sets the error.
        if (!validateFuel()) {
            finishDefuel()
        }
    }

    fun buildRequest(vehicleId: Int, serviceName: String): ServiceRequest {
        return with(state) {
            ServiceRequest(
                vehicleId = vehicleId,
                service = serviceName,
                amount = requireNotNull(removedFuel.toDoubleOrNull()),
                note = noteText.takeIf { noteChecked },
                photos = photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
            )
        }
    }

    // Returns true when the removed fuel amount is not a valid number.
    fun validateFuel(): Boolean {
        if (state.removedFuel.toDoubleOrNull() == null) {
            state = state.copy(fuelError = InputValidationError.VALIDATION_REQUIRED)
            return true
        }
        return false
    }

    fun finishDefuel() {
        viewModelScope.launch {
            // No replay is configured, so only collectors subscribed at emit time receive the
            // event.
            _events.emit(EventData.DefuelFinished)
        }
    }

    sealed class EventData {
        data object DefuelFinished : EventData()
    }
}
