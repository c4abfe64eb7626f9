/*
 * Keeps the valuation screen state in Compose state and updates it from UI events and from a
 * vehicle stream that the caller sets. onSubmit checks that the amount parses as a number. If it
 * does, a finished event goes out on a shared flow; if not, a required-field error is stored. The
 * photo session is looked up by this class's name and closed along with the ViewModel.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.api.response.FlowVehicle

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialCleaningValuationViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,

    ) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    private val flowVehicle = MutableStateFlow<FlowVehicle?>(null)

    /**
     * addCloseable closes the session when the ViewModel is cleared.
     */
    val photoSession: PhotoSession = photoSessionManager
        .getOrCreateSession(SpecialCleaningValuationViewModel::class.java.name)
        .also { addCloseable(it) }

    var state by mutableStateOf(SpecialCleaningValuationState(photoSession = photoSession))

    /**
     * Returns true when there is an error: "12.5" parses and returns false, while "" or "abc" set
     * VALIDATION_REQUIRED and return true.
     */
    private fun validate(): Boolean {
        val priceValuationInput = state.valuationAmount.toDoubleOrNull()
        return if (priceValuationInput == null) {
            state = state.copy(valuationError = InputValidationError.VALIDATION_REQUIRED)
            true
        } else {
            false
        }
    }

    fun finishSpecialCleaningValuation() {
        viewModelScope.launch {
            _events.emit(EventData.SpecialCleaningValuationFinished)
        }
    }

    fun onEvent(event: SpecialCleaningValuationEvent) {
        state = when (event) {
            is SpecialCleaningValuationEvent.ValuationAmountChanged -> state.copy(valuationAmount = event.valuationAmount, valuationError = null)
            is SpecialCleaningValuationEvent.NoteCheckedChanged -> state.copy(noteChecked = event.checked)
            is SpecialCleaningValuationEvent.NoteTextChanged -> state.copy(noteText = event.noteText)
        }
    }

    fun onSubmit() {
        val hasError = validate()
        if (!hasError) {
            finishSpecialCleaningValuation()
        }
    }


    fun setVehicleFlow(vehicle: FlowVehicle?) {
        flowVehicle.value = vehicle
    }


    init {
        // StateFlow delivers its initial null at once and then only distinct values, so each new
        // vehicle replaces state.vehicle.
        flowVehicle.onEach { flowVehicle ->
            state = state.copy(vehicle = flowVehicle?.vehicle)
        }.launchIn(viewModelScope)
    }

    sealed class EventData {
        data object SpecialCleaningValuationFinished : EventData()
    }
}
