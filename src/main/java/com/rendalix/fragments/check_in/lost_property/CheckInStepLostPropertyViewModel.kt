/*
 * Keeps the lost-property step's list of named items as Compose state. Items are added from a
 * validated form and removed by id. A photo session is taken from the manager and closed when the
 * view model is cleared. Submitting emits a one-shot finished event on a shared flow.
 */
package com.rendalix.fragments.check_in.lost_property

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.api.response.IdNameEntity

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInStepLostPropertyViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager
) : ViewModel() {

    /**
     * The key is the fully qualified class name, so every instance asks the manager for the same
     * session.
     */
    private val photoSession: PhotoSession = photoSessionManager
        .getOrCreateSession("${CheckInStepLostPropertyViewModel::class.java.name}")
        .also(::addCloseable)

    var state by mutableStateOf(
        LostPropertyState(
            photoSession = photoSession
        )
    )
    fun getPhotoSession(): PhotoSession {
        return photoSession
    }

    fun addProperty(): Boolean {
        // An empty name fails here and leaves the list unchanged.
        if (!state.form.validate()) {
            return false
        }
        val properties = state.properties
        // New ids continue from the current maximum, so ids 1 and 4 give 5, and an empty list
        // starts at 1.
        val maxId = state.properties.maxOfOrNull { it.id } ?: 0
        val newId = maxId + 1 // Generate new unique ID
        val newProperty = IdNameEntity(
            id = newId,
            name = state.form.newPropertyName.value
        )
        state = state.copy(properties = properties + newProperty)
        return true
    }

    fun onEvent(event: LostPropertyEvent) {
        state = when (event) {
            is LostPropertyEvent.RemoveProperty -> {
                // Drops every entry with that id, and an unknown id leaves the list as it is.
                state.copy(properties = state.properties.filterNot { it.id == event.id })
            }

            is LostPropertyEvent.IsNewPropertySheetOpenChanged -> {
                // Opening and closing both install a fresh empty form, so typed text never carries
                // over.
                state.copy(isNewPropertySheetOpen = event.open, form = LostPropertyForm())
            }
        }
    }

    /**
     * The flow has no replay, so a finish emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    sealed class EventData {
        data object LostPropertyFinished : EventData()
    }

    fun onSubmit() {
        viewModelScope.launch {
            _events.emit(value = EventData.LostPropertyFinished)
        }
    }

    /**
     * This replaces the whole list and numbers the names on from the old maximum, so a maximum of
     * 2 and [" A", "B "] give 3 "A" and 4 "B".
     */
    fun setInitialData(properties: ArrayList<String>) {
        val maxId = state.properties.maxOfOrNull { it.id } ?: 0
        var newId = maxId + 1 // Generate new unique ID
        state = state.copy(properties = properties.map {
            IdNameEntity(id = newId++, name = it.trim())
        })
    }
}
