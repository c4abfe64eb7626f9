/*
 * Runs a child-seat maintenance screen. It keeps Compose form state, works out which actions to
 * offer from the user's permissions and the seat's flags, and turns the chosen action into a
 * queued request. A caller first hands seat data to setChildSeatData, which stores it and
 * recomputes the allowed actions. Form input arrives through onEvent and is merged into the state
 * with copy. putOnStock and removeFromStock read the stored seat and the current site, enqueue a
 * container, and then emit MaintenanceFinished on the events flow.
 */
package com.rendalix.fragments.childseats.maintenance

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.entities.RemoveChildSeatContainer
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.MaintainChildSeatRequest
import com.rendalix.repositories.api.response.childseat.RemoveChildSeatRequest
import com.rendalix.test.Site

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    private val userRepo: UserRepo,
    private val pendingRequestsRepository: PendingRequestsRepository,
) : ViewModel() {

    sealed class EventData() {
        data object MaintenanceFinished : EventData()
        data object MaintenanceForceRent : EventData()
    }

    /**
     * This flow has no replay, so an event emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * The key is the class name, which is the same for every instance. addCloseable closes the
     * session when the view model is cleared.
     */
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(this::class.java.name).also { addCloseable(it) }
    /**
     * putOnStock reads the photos through state.photoSession, which is this same session.
     */
    var state by mutableStateOf(MaintenanceState(photoSession = photoSession))

    private val childSeatStateFlow: MutableStateFlow<ChildSeatResponse?> = MutableStateFlow(null)

    fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
        // The seat is stored before the coroutine starts, so the enqueue methods can see it even
        // if the permission lookup is still running. Passing null clears the stored seat but
        // leaves state unchanged, because let skips the update.
        childSeatStateFlow.value = newChildSeat
        viewModelScope.launch {
            // Available actions depend on both the user's permissions and the seat's flags
            var permissions = userRepo.getPermissions().firstOrNull() ?: emptySet()
            newChildSeat?.let {
                // Each flag needs both a permission and a seat flag. For example, a user with only
                // CHILD_SEAT_MAINTAIN, on a seat whose canContinue is true, gets canPutOnStock
                // true.
                state = state.copy(
                    canPutOnStock = (permissions.contains(Site.Permission.CHILD_SEAT) || permissions.contains(Site.Permission.CHILD_SEAT_MAINTAIN)) && newChildSeat.canContinue,
                    canForceRent = permissions.contains(Site.Permission.CHILD_SEAT_FORCE_RENT) && newChildSeat.canForceRent,
                    canRemove = permissions.contains(Site.Permission.CHILD_SEAT_REMOVE) && newChildSeat.canRemove,
                    infoModel = newChildSeat.toChildSeatInfoModel(),
                    cleaningCodes = newChildSeat.options?.cleaningCodes ?: emptyList()
                )
            }
        }
    }

    /**
     * This only signals the screen; nothing is enqueued here.
     */
    fun forceRent() {
        viewModelScope.launch {
            _events.emit(EventData.MaintenanceForceRent)
        }
    }

    fun onEvent(event: MaintenanceEvent) {
        when (event) {
            is MaintenanceEvent.NoteCheckedChanged -> {
                state = state.copy(
                    noteChecked = event.checked
                )
            }

            is MaintenanceEvent.NoteTextChanged -> {
                state = state.copy(
                    noteText = event.noteText
                )
            }

            is MaintenanceEvent.SelectedIdChanged -> {
                // selectedIds is a set, so checking an id that is already present leaves it
                // unchanged.
                if (event.newChecked) {
                    state = state.copy(selectedIds = state.selectedIds + event.id)
                } else {
                    state = state.copy(selectedIds = state.selectedIds.filter { it != event.id }.toSet())
                }
            }

            is MaintenanceEvent.IsRemoveSheetOpenChanged -> {
                state = state.copy(
                    isRemoveSheetOpen = event.open
                )
            }
        }
    }

    fun putOnStock() {
        viewModelScope.launch {
            // If no seat or no current site is available, requireNotNull throws inside the
            // coroutine, so nothing is enqueued and no event is emitted.
            val childSeat = requireNotNull(childSeatStateFlow.value)
            val site = requireNotNull(userRepo.getCurrentSite())
            // The note is trimmed, and photos without a localUrl are dropped.
            pendingRequestsRepository.enqueue(
                MaintainChildSeatContainer(
                    id = childSeat.id,
                    pid = childSeat.pid,
                    maintainChildSeatRequest = MaintainChildSeatRequest(
                        siteId = site.id,
                        note = state.noteText.trim(),
                        photos = state.photoSession.photos.value.map { it.localUrl }.filterNotNull().toMutableList(),
                        cleaningCodes = state.selectedIds
                    ),
                    correlationId = childSeat.correlationId,
                    siteId = site.id,
                    site = site.name
                )
            )
            // This is emitted only after enqueue returns.
            _events.emit(EventData.MaintenanceFinished)
        }
    }

    fun removeFromStock() {
        viewModelScope.launch {
            val childSeat = requireNotNull(childSeatStateFlow.value)
            val site = requireNotNull(userRepo.getCurrentSite())
            // The removal request carries only the site id; the note, photos, cleaning codes and
            // correlation id are not sent.
            pendingRequestsRepository.enqueue(
                RemoveChildSeatContainer(
                    id = childSeat.id,
                    pid = childSeat.pid,
                    removeChildSeatRequest = RemoveChildSeatRequest(
                        siteId = site.id
                    ),
                    siteId = site.id,
                    site = site.name
                )
            )
            _events.emit(EventData.MaintenanceFinished)
        }
    }
}
