/*
 * Holds the vehicle for the repair screen and signals when the repair is submitted. Callers push a
 * FlowVehicle through setVehicleFlow, and the collector started in init copies its vehicle into
 * Compose state. vehicle therefore becomes null whenever the flow value or its vehicle is null.
 * onSubmit emits RepairFinished on events for the screen to collect.
 */
package com.rendalix.fragments.services.repair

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
import kotlinx.coroutines.launch

@HiltViewModel
class RepairViewModel @Inject constructor() : ViewModel() {

    /**
     * Created with no replay or buffer, so a RepairFinished emitted while nothing collects events
     * is dropped.
     */
    private val _events: MutableSharedFlow<EventData> = MutableSharedFlow()
    val events: SharedFlow<EventData> = _events

    val flowVehicle = MutableStateFlow<FlowVehicle?>(null)

    var vehicle: VehicleEntity? by mutableStateOf(null)
        private set

    fun onSubmit() {
        viewModelScope.launch {
            _events.emit(EventData.RepairFinished)
        }
    }

    fun setVehicleFlow(data: FlowVehicle?) {
        flowVehicle.value = data
    }

    init {
        flowVehicle
            .onEach { vehicle = it?.vehicle }
            .launchIn(viewModelScope)
    }

    sealed class EventData {
        data object RepairFinished : EventData()
    }
}
