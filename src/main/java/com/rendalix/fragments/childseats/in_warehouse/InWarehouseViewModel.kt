/*
 * Drives a screen that moves a child seat record. Once a seat is passed in and the user's current
 * site id is known, it fills the form and works out whether moving is allowed from the seat's flag
 * and the user's permissions. On move, it checks the form and builds a request from the form,
 * photos and original seat. It then queues that request with the pending-requests repository and
 * emits a one-off finished event.
 */
package com.rendalix.fragments.childseats.in_warehouse

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.MoveChildSeatContainer
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.MoveChildSeatRequest
import com.rendalix.test.Site
import com.example.config.update.containsAnyOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import timber.log.Timber

@HiltViewModel
class InWarehouseViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    private val userRepo: UserRepo,
    private val pendingRequestsRepository: PendingRequestsRepository,
) : ViewModel() {

    sealed class EventData {
        data object InWarehouseFinished : EventData()
    }

    /**
     * With no replay, a finished event emitted while nothing collects is dropped.
     */
    private val _events: MutableSharedFlow<EventData> = MutableSharedFlow()
    val events: SharedFlow<EventData> = _events

    /**
     * The session is keyed by this class's name, so every instance shares one session, and it
     * closes along with the ViewModel.
     */
    val photoSession = photoSessionManager.getOrCreateSession(InWarehouseViewModel::class.java.name).apply {
        addCloseable(this)
    }

    var state by mutableStateOf(InWarehouseState(photoSession = photoSession))

    var form by mutableStateOf(InWarehouseForm())

    /**
     * The null start value is filtered out. Setting an equal seat again does not re-run initState,
     * because StateFlow ignores equal values.
     */
    private val childSeatStateFlow = MutableStateFlow<ChildSeatResponse?>(null).apply {
        val siteIdFlow = userRepo.getCurrentSiteId().filterNotNull()
        // initState runs only after both a non-null seat and a site id have arrived; combine pairs
        // each new value with the latest of the other.
        filterNotNull()
            .combine(siteIdFlow) { childSeat, siteId -> childSeat to siteId }
            .onEach { (newChildSeat, userSiteId) -> initState(newChildSeat, userSiteId) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Passing null leaves the form and state as they are. collectData, however, will then throw.
     */
    fun setChildSeatData(newChildSeat: ChildSeatResponse?) {
        childSeatStateFlow.update { newChildSeat }
    }

    /**
     * The form is filled first, then state is replaced with a copy. This keeps the photo session
     * and any other fields already in state.
     */
    suspend fun initState(childSeatResponse: ChildSeatResponse, userSiteId: Int) {
        form.initForm(childSeatResponse, userSiteId)
        state = state.copy(
            canMove = canMove(childSeatResponse),
            infoModel = childSeatResponse.toChildSeatInfoModel()
        )
    }

    /**
     * If canContinue is false, this returns false without reading permissions. Otherwise either
     * permission is enough. If no permissions are emitted, the empty set gives false.
     */
    suspend fun canMove(childSeatResponse: ChildSeatResponse): Boolean {
        if (childSeatResponse.canContinue.not())
            return false
        val userPermissions = userRepo.getPermissions().firstOrNull() ?: emptySet()
        return userPermissions.containsAnyOf(
            Site.Permission.CHILD_SEAT,
            Site.Permission.CHILD_SEAT_MOVE
        )
    }

    /**
     * An invalid form stops here without side effects, and nothing is queued.
     */
    fun move() {
        Timber.d("Move invoked")
        if (form.validate().not()) {
            Timber.d("Form is not valid")
            return
        }

        // The event is emitted only after the request is queued, so listeners leave the screen
        // once the move is stored.
        viewModelScope.launch(Dispatchers.IO) {
            val moveChildSeatContainer = collectData()
            //todo do we want to enqueue request early?
            pendingRequestsRepository.enqueue(moveChildSeatContainer)
            _events.emit(EventData.InWarehouseFinished)
        }
    }

    /**
     * Throws IllegalArgumentException if the seat, current site, selected site or selected client
     * is missing. The note is trimmed, and photos without a local URL are left out.
     */
    suspend fun collectData(): MoveChildSeatContainer {
        val originalRequest = childSeatStateFlow.value ?: throw IllegalArgumentException("Required value was null.")
        val userSite = userRepo.getCurrentSite() ?: throw IllegalArgumentException("Required value was null.")
        val requestModel = MoveChildSeatRequest(
            siteId = form.siteSelector.value?.id ?: throw  IllegalArgumentException("Required value was null."),
            clientId = form.clientSelector.value?.id ?: throw IllegalArgumentException("Required value was null."),
            note = form.noteSectionState._value.trim(),
            photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
        )
        // Ids come from the original seat. The site id and name come from the user's current site,
        // not the site chosen in the form.
        return MoveChildSeatContainer(
            originalRequest.id,
            originalRequest.pid,
            requestModel,
            originalRequest.correlationId,
            userSite.id,
            userSite.name
        )
    }
}
