/*
 * Queues outgoing service, child-seat, damage and operating-fluid requests in a locally stored
 * PendingRequests object instead of sending them right away. Every enqueue overload calls the
 * local data source's update with a function that mutates the current PendingRequests in place and
 * returns it. The post methods first read the current site id and name from the user repository,
 * wrap the request in a container, enqueue it and report the outcome as a State.
 */
package com.rendalix.repositories

import com.rendalix.CustomServiceRequestBody
import com.rendalix.LocalDataOwner
import com.rendalix.entities.AddChildSeatContainer
import com.rendalix.entities.CustomServiceContainer
import com.rendalix.entities.DamageContainer
import com.rendalix.entities.EndRentChildSeatContainer
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.entities.MoveChildSeatContainer
import com.rendalix.entities.OperatingFluidsContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.RemoveChildSeatContainer
import com.rendalix.entities.RentChildSeatContainer
import com.rendalix.entities.SpecialServiceContainer
import com.rendalix.repositories.api.SpecialServiceRequestBody
import com.rendalix.repositories.api.response.VehicleEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import timber.log.Timber

class PendingRequestsRepository @Inject constructor(
    val userRepo: UserRepo,
    val pendingRequestsLocalDataSource: PendingRequestsLocalDataSource
) : LocalDataOwner {

    /**
     * Outcome of a post call: the post methods here return Enqueued once the container is stored
     * and Error carrying any exception thrown while reading the site or enqueuing.
     */
    sealed class State<T> {
        data class Success<T>(val data: T) : State<T>()
        data class Error<T>(val throwable: Throwable) : State<T>()
        class Enqueued<T> : State<T>()
    }

    @Deprecated("create enqueue methods for all request types instead of using this method directly")
    suspend fun updatePendingRequests(function: (PendingRequests) -> PendingRequests) {
        pendingRequestsLocalDataSource.update(function)
    }

    suspend fun getPendingRequests() = pendingRequestsLocalDataSource.getPendingRequests()

    suspend fun enqueue(container: SpecialServiceContainer) {
        // apply mutates the current object and returns that same instance to update. If
        // specialServiceRequests is null, the safe call skips add and the container is not stored;
        // the other nullable lists below behave the same way.
        pendingRequestsLocalDataSource.update {
            it.apply { it.specialServiceRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: CustomServiceContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.customServiceRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: MoveChildSeatContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.moveChildSeatRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: MaintainChildSeatContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.maintainChildSeatRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: EndRentChildSeatContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.endRentChildSeatRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: RentChildSeatContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.rentChildSeatRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: AddChildSeatContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.addChildSeatRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: RemoveChildSeatContainer) {
        pendingRequestsLocalDataSource.update {
            it.apply { it.removeChildSeatRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: DamageContainer) {
        Timber.d("enqueue container=$container")
        pendingRequestsLocalDataSource.update {
            it.apply { it.damageRequests?.add(container) }
        }
    }

    suspend fun enqueue(container: OperatingFluidsContainer) {
        Timber.d("enqueue container=$container")
        pendingRequestsLocalDataSource.update {
            // operatingFluidsRequests is added to without a safe call, unlike the other request
            // lists.
            it.apply { it.operatingFluidsRequests.add(container) }
        }
    }

    suspend fun clearPendingRequests() {
    }

    override suspend fun clearLocalData() = clearPendingRequests()

    suspend fun postSpecialService(
        body: SpecialServiceRequestBody,
        entity: VehicleEntity,
        description: String
    ): State<Unit> = try {
        // first() suspends until the site id flow emits once and takes that single value; any
        // exception here or in enqueue is caught below and returned as Error.
        val siteId = userRepo.getCurrentSiteId().first()
        // The name is null when there is no current site, and the container is still built with
        // it.
        val siteName = userRepo.getCurrentSite()?.name

        val container = SpecialServiceContainer(body, entity, description, siteId, siteName)
        enqueue(container)
        // Enqueued rather than Success, because at this point the request has only been stored
        // locally.
        State.Enqueued()
    } catch (t: Throwable) {
        State.Error(t)
    }

    suspend fun postCustomService(
        body: CustomServiceRequestBody,
        vehicleId: String,
        registrationNumber: String,
    ): State<Unit> = try {
        val siteId = userRepo.getCurrentSiteId().first()
        val siteName = userRepo.getCurrentSite()?.name

        // The constructor takes registrationNumber before vehicleId, the reverse of this method's
        // parameter order.
        val container =
            CustomServiceContainer(body, registrationNumber, vehicleId, siteId, siteName)
        enqueue(container)
        State.Enqueued()
    } catch (t: Throwable) {
        State.Error(t)
    }
}
