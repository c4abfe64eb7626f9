/*
 * Backs a screen that records a child seat as force-rented. The screen sends edit events to
 * onEvent, which swaps the observed state for a copy with one field changed. setChildSeatData
 * stores the selected seat and its info model. forceRent needs that seat to be set first. It
 * builds a rent request from the trimmed text fields and local photo paths, queues it with the
 * pending requests repository for the current site, and then emits a finished event. The photo
 * session is keyed by this class name and lives as long as the view model.
 */
package com.rendalix.fragments.childseats.maintenance_force_rented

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MaintenanceForceRentedViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    private val userRepo: UserRepo,
    private val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {

    sealed class EventData {
        data object MaintenanceForceRentedFinished : EventData()
    }

    /**
     * With no replay or buffer, a finished event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    // The session is closed together with this view model.
    val photoSession: PhotoSession =
        photoSessionManager.getOrCreateSession(MaintenanceForceRentedViewModel::class.java.name)
            .also { addCloseable(it) }

    /**
     * Each update assigns a new copy, and that assignment is what Compose observes.
     */
    var state by mutableStateOf(MaintenanceForceRentedScreenState(photoSession))

    /**
     * Holds the seat that forceRent submits; it stays null until setChildSeatData passes a seat.
     */
    private val childSeatStateFlow = MutableStateFlow<ChildSeatResponse?>(null)

    fun onEvent(event: MaintenanceForceRentedEvent) {
        val newState = when (event) {
            is MaintenanceForceRentedEvent.NoteCheckedChanged -> this.state.copy(
                noteChecked = event.checked
            )

            is MaintenanceForceRentedEvent.NoteTextChanged -> this.state.copy(
                noteText = event.noteText
            )

            is MaintenanceForceRentedEvent.RentalAgreementTextChanged -> this.state.copy(
                rentalAgreementText = event.rentalAgreementText
            )

            is MaintenanceForceRentedEvent.LocationTextChanged -> this.state.copy(
                locationText = event.locationText
            )

            is MaintenanceForceRentedEvent.DateTextChanged -> this.state.copy(
                dateText = event.dateText
            )

            is MaintenanceForceRentedEvent.IsDatePickerDialogOpenChanged -> this.state.copy(
                isDatePickerDialogOpen = event.open
            )
        }
        state = newState
    }

    fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
        childSeatStateFlow.update {
            newChildSeat
        }
        // A null seat clears the info model as well.
        val newState = this.state.copy(
            infoModel = newChildSeat?.toChildSeatInfoModel()
        )
        state = newState
    }

    fun forceRent() {
        viewModelScope.launch {
            // Both checks throw inside the coroutine if no seat was set or no site is current, so
            // nothing is queued and no event is emitted.
            val childSeat = requireNotNull(childSeatStateFlow.value)
            val site: Site = requireNotNull(userRepo.getCurrentSite())
            // Text fields are trimmed, and photos without a local path are skipped, so three
            // photos with one lacking a localUrl give two entries.
            val rentChildSeatRequest = RentChildSeatRequest(
                note = state.noteText.trim(),
                ran = state.rentalAgreementText.trim(),
                expectedReturnPlace = state.locationText.trim(),
                expectedReturnDate = state.dateText.trim(),
                forceRent = true,
                photos = state.photoSession.photos.value.mapNotNull { photo -> photo.localUrl }
                    .toMutableList()
            )
            pendingRequestsRepository.enqueue(
                RentChildSeatContainer(
                    id = childSeat.id,
                    pid = childSeat.pid,
                    rentChildSeatRequest = rentChildSeatRequest,
                    correlationId = childSeat.correlationId,
                    siteId = site.id,
                    site = site.name
                )
            )
            // Emitted only after enqueue returns, so the screen hears of completion once the
            // request has been handed to the queue.
            _events.emit(EventData.MaintenanceForceRentedFinished)
        }
    }


}
