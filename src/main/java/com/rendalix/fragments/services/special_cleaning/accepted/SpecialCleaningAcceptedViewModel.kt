/*
 * Backs the accepted special-cleaning screen: UI events and vehicle updates replace the immutable
 * state copy held in Compose state, and submitting emits a one-shot finished event. setVehicleFlow
 * feeds a StateFlow whose collector copies the vehicle into state, and the photo session is closed
 * when the ViewModel is cleared.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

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
class SpecialCleaningAcceptedViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
) : ViewModel() {

    /**
     * No replay or buffer, so emit suspends until current collectors take the event, and an event
     * emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    private val flowVehicle = MutableStateFlow<FlowVehicle?>(null)

    /**
     * Keyed by this class's name, so every instance of this ViewModel asks the manager for the
     * same session id.
     */
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(
        sessionId = SpecialCleaningAcceptedViewModel::class.java.name,
    )

    init {
        addCloseable(photoSession)
    }

    /**
     * Declared before the collector below so that state is already initialized when the
     * StateFlow's first value, null, is copied in.
     */
    var state by mutableStateOf(SpecialCleaningAcceptedState(photoSession = photoSession))

    init {
        flowVehicle
            .onEach {
                state = state.copy(vehicle = it?.vehicle)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each event replaces state with a copy changing one field, so Compose recomposes whatever
     * reads state.
     */
    fun onEvent(event: SpecialCleaningAcceptedEvent) {
        state = when (event) {
            is SpecialCleaningAcceptedEvent.SpecialCleaningCheckedChanged -> {
                state.copy(specialCleaningChecked = event.checked)
            }

            is SpecialCleaningAcceptedEvent.NoteCheckedChanged -> {
                state.copy(noteChecked = event.checked)
            }

            is SpecialCleaningAcceptedEvent.NoteTextChanged -> {
                state.copy(noteText = event.noteText)
            }
        }
    }

    fun onSubmit() {
        viewModelScope.launch {
            _events.emit(EventData.SpecialCleaningAcceptedFinished)
        }
    }

    fun setVehicleFlow(vehicle: FlowVehicle?) {
        // StateFlow skips values equal to the current one, so passing the same vehicle again does
        // not touch state.
        flowVehicle.update { vehicle }
    }

    sealed class EventData {
        data object SpecialCleaningAcceptedFinished : EventData()
    }

}
