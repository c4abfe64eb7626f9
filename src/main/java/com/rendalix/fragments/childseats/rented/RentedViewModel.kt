/*
 * Holds the state of the screen that ends a child seat rent and turns user actions into one-shot
 * events. setChildSeatData stores the seat and recomputes which actions are allowed from the
 * user's permissions. onEvent applies form edits as copies of RentedState. finishRent reads the
 * stored seat, the current site and the form, queues an end-rent request, then emits
 * RentedFinished. A non-null seat must be set before finishRent, or requireNotNull throws inside
 * the coroutine.
 */
package com.rendalix.fragments.childseats.rented

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.EndRentChildSeatContainer
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.EndRentChildSeatRequest
import com.rendalix.test.Site
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RentedViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    private val userRepo: UserRepo,
    private val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped and not
     * redelivered later.
     */
    private val _events: MutableSharedFlow<EventData> = MutableSharedFlow()
    val events: SharedFlow<EventData> = _events

    // The session is closed together with this view model.
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(RentedViewModel::class.java.name)
        .also { addCloseable(it) }

    /**
     * Compose snapshot state: every change replaces the whole object with a copy, which triggers
     * recomposition.
     */
    var state: RentedState by mutableStateOf(RentedState(photoSession = photoSession))

    private val childSeatStateFlow = MutableStateFlow<ChildSeatResponse?>(null)

    fun finishRent() {
        viewModelScope.launch {
            // Reads the latest value set by setChildSeatData; null here means that method was
            // never called or was called with null.
            val childSeat = requireNotNull(childSeatStateFlow.value)
            val currentSite = requireNotNull(userRepo.getCurrentSite())
            // The request is queued in the pending repository rather than sent here; the note is
            // trimmed and photos without a local URL are left out.
            pendingRequestsRepository.enqueue(
                EndRentChildSeatContainer(
                    id = childSeat.id,
                    pid = childSeat.pid,
                    endRentChildSeatRequest = EndRentChildSeatRequest(
                        siteId = currentSite.id,
                        note = state.noteText.trim(),
                        returnedAfterHours = state.returnedAfterHoursChecked,
                        photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
                    ),
                    correlationId = childSeat.correlationId,
                    siteId = currentSite.id,
                    site = currentSite.name
                )
            )
            // Emitted only after enqueue returns, so the screen reacts once the request is queued.
            _events.emit(EventData.RentedFinished)
        }
    }

    fun forceMaintain() {
        viewModelScope.launch {
            _events.emit(EventData.RentedForceMaintain)
        }
    }

    fun onEvent(event: RentedEvent) {
        state = when (event) {
            is RentedEvent.NoteCheckedChanged -> state.copy(noteChecked = event.checked)
            is RentedEvent.NoteTextChanged -> state.copy(noteText = event.noteText)
            is RentedEvent.ReturnedAfterHoursCheckedChanged -> state.copy(returnedAfterHoursChecked = event.checked)
        }
    }

    fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
        childSeatStateFlow.update { newChildSeat }

        viewModelScope.launch {
            // Only the first emission of the permission flow is used; an empty or null result
            // becomes an empty set, so both flags below end up false.
            val permissions = userRepo.getPermissions().firstOrNull() ?: emptySet()
            // A null seat still clears the stored value above but leaves the displayed state as it
            // was.
            newChildSeat?.let {
                // For example, permissions {CHILD_SEAT_END_RENT} with canContinue true give
                // canFinishRent true, while canForceMaintain stays false without
                // CHILD_SEAT_FORCE_MAINTAIN.
                state = state.copy(
                    canFinishRent = (permissions.contains(Site.Permission.CHILD_SEAT)
                            || permissions.contains(Site.Permission.CHILD_SEAT_END_RENT))
                            && it.canContinue,
                    canForceMaintain = permissions.contains(Site.Permission.CHILD_SEAT_FORCE_MAINTAIN)
                            && it.canForceMaintain,
                    infoModel = it.toChildSeatInfoModel()
                )
            }
        }
    }

    sealed class EventData {
        data object RentedFinished : EventData()
        data object RentedForceMaintain : EventData()
    }
}
