/*
 * Drives the forced-maintenance screen for a rented child seat: the screen passes in the seat
 * through setChildSeatData, reports edits through onEvent and calls forceMaintenance to submit.
 * Screen state sits in Compose mutable state so reads recompose on change, while the raw seat
 * response is kept in a StateFlow for building the request. Submitting enqueues a maintenance
 * request and then emits a finished event.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceEvent.NoteCheckedChanged
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceEvent.NoteTextChanged
import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceEvent.SelectedIdChanged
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class RentedForceMaintenanceViewModel @Inject constructor(
  photoSessionManager: PhotoSessionManager,
  private val userRepo: UserRepo,
  private val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {


  sealed class EventData {
    data object RentedForceMaintenanceFinished : EventData()
  }

  /**
   * No replay or buffer: a finished event emitted while nothing collects events is dropped.
   */
  private val _events =  MutableSharedFlow<EventData>()
  val events: SharedFlow<EventData> = _events

  /**
   * The session key is the class name, so every instance of this view model asks the manager for
   * the same key; addCloseable closes the session when the view model is cleared.
   */
  val photoSession = photoSessionManager.getOrCreateSession(
    RentedForceMaintenanceViewModel::class.java.name,
  ).also { addCloseable(it) }

  private val stateHolder = mutableStateOf(
    RentedForceMaintenanceState(
      photoSession = photoSession
    )
  )
  var state: RentedForceMaintenanceState
    get() = stateHolder.value
    set(value) {
      stateHolder.value = value
    }

  fun forceMaintenance() {
    viewModelScope.launch {
      // Both requireNotNull calls throw if setChildSeatData has not supplied a seat or no current
      // site is set, and then nothing is queued or emitted.
      val childSeat = requireNotNull(childSeatStateFlow.value)
      val currentSite = requireNotNull(userRepo.getCurrentSite())
      // Photos without a localUrl are skipped, and the note is trimmed, so a note of only spaces
      // goes out as an empty string.
      pendingRequestsRepository.enqueue(
        MaintainChildSeatContainer(
          id = childSeat.id,
          pid = childSeat.pid,
          maintainChildSeatRequest = MaintainChildSeatRequest(
            siteId = currentSite.id,
            note = state.noteText.trim(),
            photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList(),
            cleaningCodes = state.selectedIds,
            forceMaintain = true
          ),
          correlationId = childSeat.correlationId,
          siteId = currentSite.id,
          site = currentSite.name
        )
      )
      // Emitted only after enqueue returns, so collectors see the finish after the request is
      // queued.
      _events.emit(EventData.RentedForceMaintenanceFinished)
    }
  }

  fun onEvent(event: RentedForceMaintenanceEvent) {
    state = when (event) {
      is NoteCheckedChanged -> state.copy(noteChecked = event.checked)
      is NoteTextChanged -> state.copy(noteText = event.noteText)
      is SelectedIdChanged -> if (event.newChecked)
        // Checking adds the id and unchecking removes it: with {1, 2}, checking 3 gives {1, 2, 3},
        // then unchecking 2 gives {1, 3}.
        state.copy(selectedIds = state.selectedIds + event.id)
      else
        state.copy(selectedIds = state.selectedIds.filterNot { event.id == it }.toSet())
    }
  }

  private val childSeatStateFlow = MutableStateFlow<ChildSeatResponse?>(null)

  fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
    childSeatStateFlow.update { newChildSeat }
    // A null seat clears infoModel and resets cleaningCodes to an empty list.
    state = state.copy(
      infoModel = newChildSeat?.toChildSeatInfoModel(),
      cleaningCodes = newChildSeat?.options?.cleaningCodes.orEmpty()
    )
  }

}
