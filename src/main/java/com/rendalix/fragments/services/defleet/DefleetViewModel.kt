/*
 * Holds the vehicle for a defleet step and signals when the step is finished. setVehicleFlow
 * pushes a FlowVehicle into a state flow, and an observer started in init copies its vehicle into
 * Compose state for the UI. onSubmit emits a one-off finish event to collectors of events.
 */
package com.rendalix.fragments.services.defleet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.VehicleEntity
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
class DefleetViewModel @Inject constructor(
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    val flowVehicle: MutableStateFlow<FlowVehicle?> = MutableStateFlow(null)
    var vehicle: VehicleEntity? by mutableStateOf(null)

    init {
        // A null FlowVehicle clears the vehicle; the observer runs until viewModelScope is
        // cancelled.
        flowVehicle.onEach {
            vehicle = it?.vehicle
        }.launchIn(viewModelScope)
    }


    fun onSubmit() {
        viewModelScope.launch {
            _events.emit(EventData.DefleetFinished)
        }
    }

    fun setVehicleFlow(vehicle: FlowVehicle?) {
        flowVehicle.update { vehicle }
    }

    sealed class EventData {
        data object DefleetFinished : EventData()
    }
}
