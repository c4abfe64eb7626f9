/*
 * Keeps the car cleaning screen's state in a Compose state value, which is replaced by a copy on
 * each change. A vehicle passed to setVehicleFlow is collected in viewModelScope to fill in the
 * vehicle and its cleaning codes. onEvent applies checkbox and note edits, and onSubmit emits a
 * finished event on a shared flow.
 */
package com.rendalix.fragments.services.car_cleaning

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
class CarCleaningViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
) : ViewModel() {
    sealed class EventData {
        data object CarCleaningFinished : EventData()
    }

    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    private val flowVehicle = MutableStateFlow<FlowVehicle?>(null)

    /**
     * Keyed by the class name and closed when the view model is cleared.
     */
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(
        CarCleaningViewModel::class.java.name,
    ).also(::addCloseable)

    var state by mutableStateOf(CarCleaningState(photoSession))

    init {
        // Vehicle and its cleaning codes follow the current flow vehicle
        flowVehicle.onEach {
            val vehicle = it?.vehicle
            // A null flow vehicle or null codes reset the list to empty instead of keeping the old
            // codes.
            val codes = it?.flow?.cleaningCodes ?: emptyList()

            state = state.copy(
                vehicle = vehicle,
                cleaningCodes = codes,
            )
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: CarCleaningEvent) {
        state = when (event) {
            is CarCleaningEvent.SelectedIdChanged -> {
                if (event.newChecked) {
                    state.copy(selectedIds = state.selectedIds + event.id)
                } else {
                    // Removing an id that is not selected leaves the set as it was, and adding an
                    // already selected id is a no-op.
                    state.copy(selectedIds = state.selectedIds.filter { it != event.id }.toSet())
                }
            }

            is CarCleaningEvent.NoteCheckedChanged -> {
                state.copy(noteChecked = event.checked)
            }

            is CarCleaningEvent.NoteTextChanged -> {
                state.copy(noteText = event.noteText)
            }
        }
    }

    fun onSubmit() {
        viewModelScope.launch {
            // With no replay, only collectors subscribed at emit time get the event, and emit
            // suspends until they receive it.
            _events.emit(EventData.CarCleaningFinished)
        }
    }

    fun setVehicleFlow(vehicle: FlowVehicle?) {
        // The state flow skips equal values, so passing an equal vehicle again does not recopy the
        // state.
        flowVehicle.update { vehicle }
    }
}
