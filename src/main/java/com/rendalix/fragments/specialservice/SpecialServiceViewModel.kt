/*
 * Drives the special service screen. setSpecialServiceData loads the vehicle and service codes,
 * and onEvent turns each UI event into a new SpecialServiceState. onSubmit then validates, builds
 * a request body, hands it to PendingRequestsRepository and emits a finish event. The photo
 * session is requested under this class's name and registered with addCloseable, so it is closed
 * when the view model is cleared.
 */
package com.rendalix.fragments.specialservice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.DateUtil
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.SpecialServiceRequestBody
import com.rendalix.repositories.api.response.SpecialServiceResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialServiceViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    private val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {

    sealed class EventData {
        data object SpecialServiceFinished : EventData()
    }

    /**
     * With no replay or buffer, emit suspends until active collectors take the event, and an event
     * emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    val photoSession: PhotoSession =
        photoSessionManager.getOrCreateSession(SpecialServiceViewModel::class.java.name).also {
            addCloseable(it)
        }

    /**
     * Compose snapshot state, so each reassignment of a copied state notifies any composition
     * reading it.
     */
    var state by mutableStateOf(SpecialServiceState(photoSession = photoSession))

    fun onEvent(event: SpecialServiceEvent) {
        // The when is an expression with no else, so every SpecialServiceEvent subtype must have a
        // branch here.
        state = when (event) {
            is SpecialServiceEvent.SelectedIdChanged -> {
                if (event.newChecked) {
                    // Set addition ignores duplicates, so checking an id already selected, e.g.
                    // {3} plus 3, leaves {3}.
                    state.copy(selectedIds = state.selectedIds + event.id)
                } else {
                    // Unchecking an id that is not selected yields an equal set.
                    state.copy(selectedIds = state.selectedIds.filter { it != event.id }.toSet())
                }
            }

            is SpecialServiceEvent.NoteCheckedChanged -> state.copy(noteChecked = event.checked)
            is SpecialServiceEvent.NoteTextChanged -> state.copy(noteText = event.noteText)
            is SpecialServiceEvent.IsServicesSheetOpenChanged -> state.copy(isServicesSheetOpen = event.open)
        }
    }

    // Opens the services sheet when nothing is selected; returns true if submission must stop.
    private fun validate(): Boolean {
        if (state.selectedIds.isEmpty()) {
            // Opening the sheet prompts the user to pick at least one service code before
            // submitting.
            state = state.copy(isServicesSheetOpen = true)
            return true
        }

        return false
    }

    fun onSubmit() {
        viewModelScope.launch {
            // Stops before building or posting anything, so no finish event is emitted.
            if (validate()) return@launch

            // Start and end time both take the current time. A note is sent only when its box is
            // checked, e.g. noteChecked false with text "abc" sends "". Photos without a localUrl
            // are dropped.
            val specialServiceRequest = SpecialServiceRequestBody(
                vehicleId = state.vehicle?.id ?: throw IllegalArgumentException("Required value was null."),
                startTime = DateUtil.formattedCurrentTime,
                endTime = DateUtil.formattedCurrentTime,
                serviceCodes = state.selectedIds.toMutableList() as ArrayList<Int>,
                note = if (state.noteChecked) state.noteText else "",
                photos = state.photoSession.photos.value.mapNotNull { it.localUrl }
                    .toMutableList()
            )

            pendingRequestsRepository.postSpecialService(
                body = specialServiceRequest,
                entity = state.vehicle ?: throw IllegalArgumentException("Required value was null."),
                description = UUID.randomUUID().toString(),
            )

            // Emitted only after postSpecialService returns, so collectors see completion after
            // the request was handed off.
            _events.emit(EventData.SpecialServiceFinished)
        }
    }

    fun setSpecialServiceData(specialServiceResponse: SpecialServiceResponse) {
        // A null serviceCodes becomes an empty list, and selections, note and photos stay as they
        // were.
        state = state.copy(
            vehicle = specialServiceResponse.vehicle,
            serviceCodes = specialServiceResponse.serviceCodes ?: emptyList()
        )
    }
}
