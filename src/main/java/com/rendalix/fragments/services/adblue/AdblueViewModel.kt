/*
 * Holds the Adblue screen state for Compose and turns a successful submit into a one-shot finish
 * event. The UI sends edits through onEvent, and each edit replaces state with a copied
 * AdblueState. The vehicle arrives through setVehicleFlow, and a collector started in init copies
 * it into state.vehicle. onSubmit runs validateAdblue first, which may set an error or open the
 * confirmation sheet, and it emits AdblueFinished only when neither happens.
 */
package com.rendalix.fragments.services.adblue

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AdblueViewModel
@Inject
constructor(photoSessionManager: PhotoSessionManager) : ViewModel() {

    companion object {
        /**
         * Only amounts strictly above this open the confirmation sheet, so 20 passes and 20.5 does
         * not.
         */
        const val ADBLUE_THRESHOLD_CONFIRMATION = 20
    }

    sealed class EventData {
        data object AdblueFinished : EventData()
    }

    // With no replay or buffer, AdblueFinished reaches only collectors that are active when it is
    // emitted.
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    private val flowVehicle = MutableStateFlow<FlowVehicle?>(null)
    private val photoSession = photoSessionManager.getOrCreateSession(
        sessionId = AdblueViewModel::class.java.name
    )
    var state by mutableStateOf(
        AdblueState(photoSession = photoSession)
    )

    init {

        // Ties the session's lifetime to this ViewModel, so it is closed when the ViewModel is
        // cleared.
        addCloseable(photoSession)

        flowVehicle.onEach {
            state = state.copy(vehicle = it?.vehicle)
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: AdblueEvent) {
        state = when (event) {
            is AdblueEvent.AddedAdblueChanged -> {
                state.copy(addedAdblue = event.addedAdblue)
            }

            is AdblueEvent.NoteCheckedChanged -> {
                state.copy(noteChecked = event.checked)
            }

            is AdblueEvent.NoteTextChanged -> {
                state.copy(noteText = event.noteText)
            }

            is AdblueEvent.IsAdblueAmountSheetOpenChanged -> {
                state.copy(isAdblueAmountSheetOpen = event.open)
            }
        }
    }

    fun onSubmit() {
        val validatedAdblue = validateAdblue()

        if (validatedAdblue.not()) {
            finishAdblue()
        }
    }

    // Emits without validating, so a caller that skips onSubmit also skips both the required check
    // and the threshold check.
    fun finishAdblue() {
        viewModelScope.launch {
            _events.emit(EventData.AdblueFinished)
        }
    }

    fun setVehicleFlow(vehicle: FlowVehicle?) {
        flowVehicle.update { vehicle }
    }

    // Returns true when the amount is missing or needs confirmation, blocking submission
    fun validateAdblue(): Boolean {
        // Worked examples: "abc" or blank gives null and sets VALIDATION_REQUIRED. "25" is 25.0,
        // which is above 20, so it opens the sheet. "20" returns false, which lets onSubmit
        // finish.
        val value = state.addedAdblue.toDoubleOrNull()
        if (value == null) {
            state = state.copy(adblueError = InputValidationError.VALIDATION_REQUIRED)
            return true
        }

        if (value > ADBLUE_THRESHOLD_CONFIRMATION) {
            state = state.copy(isAdblueAmountSheetOpen = true)
            return true
        }

        return false
    }


}
