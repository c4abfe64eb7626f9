/*
 * Drives the fueling screen: it validates the form on submit, asks for confirmation when the added
 * fuel exceeds a threshold, and otherwise emits a one-shot finished event. Vehicle updates pass
 * through a StateFlow and are copied into the Compose-observed state, which sheet events and the
 * threshold check also rewrite. The photo session is fetched by key and closed with the ViewModel.
 */
package com.rendalix.fragments.services.fueling

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
class FuelingViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager
) : ViewModel() {
    companion object {
        const val FUEL_THRESHOLD_CONFIRMATION = 100
    }

    sealed class EventData {
        data object FuelingFinished : EventData()
    }

    /**
     * No replay is configured, so a finished event emitted while nothing collects is not kept.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    private val flowVehicle = MutableStateFlow<FlowVehicle?>(null)
    /**
     * Keyed by this class name, so repeated creations request the same session id.
     */
    val photoSession = photoSessionManager.getOrCreateSession(sessionId = FuelingViewModel::class.java.name)

    var state by mutableStateOf(FuelingState(photoSession = photoSession))

    val form = FuelingForm()

    init {
        addCloseable(photoSession)
        flowVehicle
            .onEach { state = state.copy(vehicle = it?.vehicle) }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: FuelingEvent) {
        when (event) {
            is FuelingEvent.IsFuelAmountSheetOpenChanged -> {
                // Closing the sheet drops any validation error on the added fuel field.
                if (!event.open) {
                    form.addedFuel.clearError()
                }
                state = state.copy(isFuelAmountSheetOpen = event.open)
            }
        }
    }

    fun setVehicleFlow(vehicle: FlowVehicle?) = flowVehicle.update { vehicle }

    /**
     * Order matters: invalid input stops first, then an amount such as 150 opens the confirmation
     * sheet, while 80 finishes directly.
     */
    fun onSubmit() {
        if(!form.validate()) return
        if (isConfirmationShown()) return
        finishFueling()
    }

    fun finishFueling() {
        viewModelScope.launch {
            _events.emit(EventData.FuelingFinished)
        }
    }

    // Amounts above the threshold open the sheet for confirmation instead of finishing.
    fun isConfirmationShown(): Boolean {
        if (form.addedFuel.value.toDouble() > FUEL_THRESHOLD_CONFIRMATION) {
            state = state.copy(isFuelAmountSheetOpen = true)
            return true
        }
        return false
    }
}
