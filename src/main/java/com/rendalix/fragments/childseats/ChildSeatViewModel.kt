/*
 * Loads a child seat from the repository for the user's current site, adjusts its status and force
 * flags, and publishes it through LiveData. The seat id stored by setChildSeatId is read back by
 * resetChildSeat, forceRent and forceMaintain. Each of these reloads the seat in viewModelScope
 * and posts it to childSeatResponse. getChildSeat(String) returns a one-shot LiveData of Result
 * and also posts the seat. Every path goes through the suspend getChildSeat, which reads the site
 * id with runBlocking.
 */
package com.rendalix.fragments.childseats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.rendalix.ChildseatRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus
import com.rendalix.test.Site
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
class ChildSeatViewModel @Inject constructor(private val userRepo: UserRepo, private val childSeatRepo: ChildseatRepository) :
    ViewModel() {

    /**
     * region FIELDS
     */
    private val _childSeatResponse = MutableLiveData<ChildSeatResponse>()
    val childSeatResponse: LiveData<ChildSeatResponse> = _childSeatResponse

    private val _childSeatId = MutableLiveData("")

    /**
     * region PUBLIC
     */
    fun setChildSeatId(childSeatId: String) {
        // postValue applies the value later on the main thread, so an action called right after
        // this may still read the previous id.
        _childSeatId.postValue(childSeatId)
    }

    /**
     * The block runs when the LiveData is observed. Failures are emitted as Result.failure instead
     * of thrown. On success the seat is also posted to childSeatResponse, so observers of either
     * LiveData see it.
     */
    fun getChildSeat(childSeatId: String): LiveData<Result<ChildSeatResponse>> = liveData(Dispatchers.IO) {
        try {
            // Named argument selects the suspend overload
            val childSeat = getChildSeat(childSeatPid = childSeatId)
            setChildSeat(childSeat)
            emit(Result.success(childSeat))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    fun resetChildSeat() {
        viewModelScope.launch {
            // Any failure is only logged, so childSeatResponse keeps its previous value.
            val childSeatId = _childSeatId.value ?: return@launch
            try {
                val childSeat = getChildSeat(childSeatPid = childSeatId)
                setChildSeat(childSeat)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun forceRent() {
        viewModelScope.launch {
            val childSeatId = _childSeatId.value ?: return@launch
            try {
                // forceRent = true goes both to the repository call and to the status rewrite in
                // the suspend getChildSeat.
                val childSeat = getChildSeat(childSeatId, forceRent = true)
                setChildSeat(childSeat)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun forceMaintain() {
        viewModelScope.launch {
            val childSeatId = _childSeatId.value ?: return@launch
            try {
                val childSeat = getChildSeat(childSeatId, forceMaintain = true)
                setChildSeat(childSeat)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Each call gets a fresh UUID unless one is passed. requireNotNull throws
     * IllegalArgumentException when there is no current site or the repository returns null, and
     * callers catch it.
     */
    suspend fun getChildSeat(
        childSeatPid: String,
        forceMaintain: Boolean = false,
        forceRent: Boolean = false,
        correlationId: String = UUID.randomUUID().toString()
    ): ChildSeatResponse {
        val siteId = requireNotNull(getSiteId())
        var newChildSeat = requireNotNull(childSeatRepo.getChildSeat(childSeatPid, siteId, forceMaintain, forceRent))
            .copy(correlationId = correlationId)

        // For example, forceMaintain on a RENTED seat returns RENTED_FORCE_MAINTENANCE at once, so
        // the permission checks below are skipped on these early returns.
        if (forceMaintain) {
            when (newChildSeat.getStatus()) {
                ChildSeatStatus.ON_STOCK -> return newChildSeat.copy(status = ChildSeatStatus.ON_STOCK_FORCE_MAINTENANCE)
                ChildSeatStatus.RENTED -> return newChildSeat.copy(status = ChildSeatStatus.RENTED_FORCE_MAINTENANCE)
                else -> { }
            }
        }
        if (forceRent) {
            // Only MAINTENANCE is rewritten; any other status falls through to the permission
            // checks.
            when (newChildSeat.getStatus()) {
                ChildSeatStatus.MAINTENANCE -> return newChildSeat.copy(status = ChildSeatStatus.MAINTENANCE_FORCE_RENTED)
                else -> { }
            }
        }

        // Both permissions are needed. With no current site the set is empty, so the flag is
        // cleared. canForceRent is still checked afterwards.
        if (newChildSeat.canForceMaintain == true) {
            val permissions = userRepo.getCurrentSite()?.permissions?.toSet() ?: emptySet()
            val isCorrectPermission =
                permissions.contains(Site.Permission.CHILD_SEAT_FORCE_MAINTAIN)
                        && permissions.contains(Site.Permission.CHILD_SEAT_MAINTAIN)

            if (!isCorrectPermission) {
                newChildSeat = newChildSeat.copy(canForceMaintain = false)
            }
        }

        if (newChildSeat.canForceRent == true) {
            val permissions = userRepo.getCurrentSite()?.permissions?.toSet() ?: emptySet()
            val isCorrectPermission =
                permissions.contains(Site.Permission.CHILD_SEAT_RENT)
                        && permissions.contains(Site.Permission.CHILD_SEAT_FORCE_RENT)

            if (!isCorrectPermission) {
                // Unlike the maintain check, this returns directly, because no later step remains.
                return newChildSeat.copy(canForceRent = false)
            }
        }

        return newChildSeat
    }

    /**
     * runBlocking blocks the calling thread until the repository answers. The suspend getChildSeat
     * reaches this through getSiteId, and on the liveData path that runs on Dispatchers.IO.
     */
    fun getCurrentSite() = runBlocking { userRepo.getCurrentSite() }
    @Throws(InterruptedException::class)
    fun getSite() = runBlocking { userRepo.getCurrentSite()?.name }
    fun getSiteId() = runBlocking { userRepo.getCurrentSite()?.id }

    fun setChildSeat(childSeatResponse: ChildSeatResponse?) {
        // postValue is safe to call from the IO dispatcher used by the liveData block, and it
        // accepts null.
        _childSeatResponse.postValue(childSeatResponse)
    }
}
