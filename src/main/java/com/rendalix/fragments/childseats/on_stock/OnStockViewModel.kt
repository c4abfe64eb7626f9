/*
 * Holds the screen state for putting a child seat in stock and turns user actions into either a
 * queued rent request or a one-shot event. The screen passes a ChildSeatResponse to
 * setChildSeatData, which stores it in childSeatStateFlow and, after reading permissions, sets
 * whether renting or forced maintenance is allowed. Field and dialog edits arrive through onEvent
 * as copies of the immutable state. startRent reads the stored seat, so setChildSeatData must
 * first have run with a non-null seat, and both startRent and forceMaintain report through events.
 */
package com.rendalix.fragments.childseats.on_stock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.RentChildSeatContainer
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.RentChildSeatRequest
import com.rendalix.test.Site
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class OnStockViewModel @Inject constructor(
        photoSessionManager: PhotoSessionManager,
        val userRepo: UserRepo,
        val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {

    sealed class EventData {

        data object OnStockFinished : EventData()

        data object OnStockForceMaintain : EventData()

    }

    /**
     * With no replay, an event emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _events = MutableSharedFlow<EventData>()

    val events: SharedFlow<EventData> = _events

    /**
     * Registered with addCloseable so the session is closed when this ViewModel is cleared.
     */
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(OnStockViewModel::class.java.name).also {
        addCloseable(it)
    }

    var state by mutableStateOf(OnStockState(photoSession = photoSession))

    fun onEvent(event: OnStockEvent) {
        state = when (event) {
            is OnStockEvent.NoteCheckedChanged -> state.copy(noteChecked = event.checked)

            is OnStockEvent.NoteTextChanged -> state.copy(noteText = event.noteText)

            is OnStockEvent.RentalAgreementTextChanged -> state.copy(rentalAgreementText = event.rentalAgreementText)

            is OnStockEvent.LocationTextChanged -> state.copy(locationText = event.locationText)

            is OnStockEvent.DateTextChanged -> state.copy(dateText = event.dateText)

            is OnStockEvent.IsDatePickerDialogOpenChanged -> state.copy(isDatePickerDialogOpen = event.open)
        }
    }

    fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
        childSeatStateFlow.value = newChildSeat

        viewModelScope.launch {
            // An empty permission flow yields null here and falls back to an empty set, so both
            // flags below come out false.
            val permissions = userRepo.getPermissions().firstOrNull() ?: setOf()

            // A null seat leaves the previous flags and info model unchanged.
            newChildSeat?.let {
                // Renting needs CHILD_SEAT or CHILD_SEAT_RENT plus the seat's canContinue, so
                // holding only CHILD_SEAT_RENT with canContinue true gives true.
                state = state.copy(
                        canStartRent = (permissions.contains(Site.Permission.CHILD_SEAT) ||
                                permissions.contains(Site.Permission.CHILD_SEAT_RENT)) && newChildSeat.canContinue,
                        canForceMaintain = permissions.contains(Site.Permission.CHILD_SEAT_FORCE_MAINTAIN) && newChildSeat.canForceMaintain,
                        infoModel = it.toChildSeatInfoModel()
                )
            }
        }
    }

    fun startRent() {
        viewModelScope.launch {
            // Throws inside the coroutine if no seat has been set or no current site is available,
            // and then nothing is enqueued or emitted.
            val childSeat = requireNotNull(childSeatStateFlow.value)

            val site = requireNotNull(userRepo.getCurrentSite())

            // Text fields are trimmed and photos without a localUrl are left out; OnStockFinished
            // is emitted only after enqueue returns.
            pendingRequestsRepository.enqueue(
                    RentChildSeatContainer(
                            childSeat.id,
                            childSeat.pid,
                            RentChildSeatRequest(
                                    state.noteText.trim(),
                                    state.rentalAgreementText.trim(),
                                    state.locationText.trim(),
                                    state.dateText.trim(),
                                    photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
                            ),
                            childSeat.correlationId,
                            site.id,
                            site.name
                    )
            )

            _events.emit(EventData.OnStockFinished)
        }
    }

    val childSeatStateFlow = MutableStateFlow<ChildSeatResponse?>(null)

    /**
     * Only signals the screen; no request is queued here.
     */
    fun forceMaintain() {
        viewModelScope.launch {
            _events.emit(EventData.OnStockForceMaintain)
        }
    }
}
