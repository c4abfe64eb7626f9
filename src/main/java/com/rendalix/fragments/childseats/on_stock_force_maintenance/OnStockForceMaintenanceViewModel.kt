/*
 * Drives the force-maintenance screen. UI events become copies of a Compose-observed state.
 * setChildSeatData stores the raw seat and fills the info model and cleaning codes.
 * forceMaintenance builds a maintain request flagged with forceMaintain = true, enqueues it as a
 * pending request, and then emits a finished event. setChildSeatData must supply a non-null seat
 * before forceMaintenance is called.
 */
package com.rendalix.fragments.childseats.on_stock_force_maintenance

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.MaintainChildSeatRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnStockForceMaintenanceViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    private val userRepo: UserRepo,
    private val pendingRequestsRepository: PendingRequestsRepository,
) : ViewModel() {

    // The session is closed together with this view model
    val photoSession: PhotoSession =
        photoSessionManager.getOrCreateSession(OnStockForceMaintenanceViewModel::class.java.name)
            .also { addCloseable(it) }

    /**
     * With the default MutableSharedFlow there is no replay. An event emitted while nothing is
     * collecting is lost, and emit suspends until every active collector has received it.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * The raw response is kept apart from state, because state holds only the derived info model.
     * forceMaintenance reads id, pid and correlationId from here.
     */
    private val childSeatStateFlow: MutableStateFlow<ChildSeatResponse?> = MutableStateFlow(null)
    /**
     * Compose snapshot state: each reassignment notifies observers.
     */
    var state by mutableStateOf(OnStockForceMaintenanceState(photoSession = photoSession))

    fun onEvent(event: OnStockForceMaintenanceEvent) {
        state = when (event) {
            is OnStockForceMaintenanceEvent.NoteCheckedChanged -> {
                state.copy(noteChecked = event.checked)
            }

            is OnStockForceMaintenanceEvent.NoteTextChanged -> {
                state.copy(noteText = event.noteText)
            }

            is OnStockForceMaintenanceEvent.SelectedIdChanged -> {
                // Checking adds the id and unchecking removes it. For example, {1, 2} with id 2
                // unchecked gives {1}. Unchecking an id that is absent leaves the set unchanged.
                if (event.newChecked) {
                    state.copy(selectedIds = state.selectedIds.plus(event.id))
                } else {
                    state.copy(selectedIds = state.selectedIds.filterNot { event.id == it }.toSet())
                }
            }
        }
    }

    fun forceMaintenance() {
        viewModelScope.launch {
            // Throws inside the coroutine if no seat has been set or there is no current site. In
            // that case nothing is enqueued and no finished event is emitted.
            val childSeat = requireNotNull(childSeatStateFlow.value)
            val site = requireNotNull(userRepo.getCurrentSite())
            // The note is sent trimmed, and only photos that have a localUrl are included. The
            // selected ids are sent as the request's cleaning codes.
            pendingRequestsRepository.enqueue(
                MaintainChildSeatContainer(
                    id = childSeat.id,
                    pid = childSeat.pid,
                    siteId = site.id,
                    maintainChildSeatRequest = MaintainChildSeatRequest(
                        siteId = site.id,
                        cleaningCodes = state.selectedIds,
                        note = state.noteText.trim(),
                        photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList(),
                        forceMaintain = true
                    ),
                    correlationId = childSeat.correlationId,
                    site = site.name,

                    )
            )
            // Emitted only after enqueue returns.
            _events.emit(EventData.OnStockForceMaintenanceFinished)
        }
    }

    /**
     * Passing null clears the info model and resets the cleaning codes to an empty list.
     */
    fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
        childSeatStateFlow.value = newChildSeat
        state = state.copy(
            infoModel = newChildSeat?.toChildSeatInfoModel(),
            cleaningCodes = newChildSeat?.options?.cleaningCodes ?: emptyList()
        )
    }

    /**
     * Only one event exists, signalling that the request was enqueued.
     */
    sealed class EventData {
        data object OnStockForceMaintenanceFinished : EventData()
    }
}
