/*
 * Holds the last check-in step's UI state in a Compose state holder. setInitialData seeds it from
 * an optional request and action list, onEvent then toggles selected ids, and onSubmit emits a
 * one-shot finished event. The photo session is fetched by this class's name and closed along with
 * the view model.
 */
package com.rendalix.fragments.check_in.last_step

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.IdNameEntity

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInStepLastStepViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * addCloseable closes the session when the view model is cleared.
     */
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(javaClass.name).also {
        addCloseable(it)
    }

    private val stateHolder = mutableStateOf(LastStepState(photoSession = photoSession))
    var state: LastStepState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    fun onEvent(event: LastStepEvent) {
        when (event) {
            is LastStepEvent.SelectedIdChanged -> {
                state = if (event.newChecked) {
                    // Adding an id already in the set leaves it unchanged.
                    state.copy(selectedIds = state.selectedIds + event.id)
                } else {
                    // Removing an absent id is a no-op, so repeated unchecks are harmless.
                    state.copy(selectedIds = state.selectedIds.filterNot { it == event.id }.toSet())
                }
            }
        }
    }

    fun onSubmit() {
        // emit suspends, so it runs in the view model's scope.
        viewModelScope.launch {
            _events.emit(EventData.LastStepFinished)
        }
    }

    fun setInitialData(
        checkInRequest: CheckInRequest?,
        actions: ArrayList<IdNameEntity>?
    ) {
        // A null request gives no selection and an empty note. A note of "  " is blank, so
        // noteChecked is false even though the text is kept.
        state = state.copy(
            actions = actions ?: arrayListOf(),
            selectedIds = checkInRequest?.actions.orEmpty().toSet(),
            form = LastStepForm(
                noteInitial = checkInRequest?.note.orEmpty(),
                noteChecked = checkInRequest?.note?.isNotBlank() == true
            ),
        )
    }

    sealed class EventData {
        data object LastStepFinished : EventData()
    }
}
