package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.rendalix.entities.AddChildSeatContainer
import com.rendalix.entities.CheckInContainer
import com.rendalix.entities.CustomServiceContainer
import com.rendalix.entities.EndRentChildSeatContainer
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.ServiceContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.response.UploadResponse
import com.rendalix.repositories.api.response.VehicleEntity
import com.google.firebase.crashlytics.KeyValueBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val apiRepository: LegacyApiRepository,
    val childseatRepository: ChildseatRepository,
    val photoRepository: PhotoRepository
) : CoroutineWorker(context, workerParams) {

    fun updateBufferNotification(
        container: ServiceContainer,
        title: String,
        serviceName: String,
        imagesSent: Ref.IntRef,
        total: Int,
        group: String?
    ) {
        // The progress pair is ordered (total, sent). For example, 2 of 5 photos gives Pair(5, 2)
        // and a description of "[name] 2/5 " followed by the uploading string.
        _showNotification(
            id = container.correlationId,
            title = title,
            description = "[$serviceName] ${imagesSent.element}/$total " +
                applicationContext.getString(R.string.uploading),
            group = group,
            progress = Pair(total, imagesSent.element)
        )
    }

    // Persists the current state of the buffer container while its photos are uploaded
    fun updateBufferContainer(toRemove: List<ServiceContainer>, container: ServiceContainer) {
        // runBlocking holds this thread until the repository update finishes, so the following
        // file delete never runs ahead of the write.
        runBlocking {
            userRepo.update { old ->
                removeBufferRequestsById(
                    toRemove.map { it.correlationId },
                    mapOf(container.correlationId to container),
                    old
                )
            }
        }
    }

    fun onBufferPhotoUploaded(
        container: ServiceContainer,
        photo: IndexedValue<String>,
        imagesSent: Ref.IntRef,
        toRemove: List<ServiceContainer>,
        title: String,
        serviceName: String,
        total: Int,
        group: String?,
        imageThrowables: MutableList<Throwable>,
        result: kotlin.Result<UploadResponse>
    ) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                // The slot that held the local file path now holds the server id, and the
                // container is persisted with it two lines below. This assumes `photos` is
                // non-null and that `photo.index` is a valid position in it.
                container.serviceRequest.photos!![photo.index] = response.id
                // Ref.IntRef is a shared box, so the caller sees this increment too. Only
                // successful, non-null responses advance it.
                imagesSent.element++
                updateBufferNotification(container, title, serviceName, imagesSent, total, group)
                updateBufferContainer(toRemove, container)
                // The file is deleted only after the container with the new id has been stored. If
                // the file went first and the store never happened, the saved container would
                // still point at a path that no longer exists.
                File(photo.value).delete()
            }
        } else {
            // A failure is only recorded. The slot keeps its file path and the counter stays the
            // same.
            result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }
    }

    suspend fun updateCheckInNotification(
        container: CheckInContainer,
        serviceName: String,
        imagesSent: Ref.IntRef,
        total: Int,
        title: String,
        group: String?
    ) {
        showNotification(
            id = container.correlationId,
            title = title,
            description = "[$serviceName] ${imagesSent.element}/$total " +
                applicationContext.getString(R.string.uploading),
            group = group,
            category = "progress",
            progress = Pair(total, imagesSent.element)
        )
    }

    // Persists the current state of the check-in container while its photos are uploaded
    fun saveCheckInState(toRemove: List<CheckInContainer>, container: CheckInContainer) {
        runBlocking {
            userRepo.update { old ->
                val requests = (old.checkInRequests ?: emptyList())
                    .filterNot { request -> toRemove.any { it.correlationId == request.correlationId } }
                    .map { if (it.correlationId == container.correlationId) container else it }

                // `requests` is a new list built before the clear, so clearing does not empty it.
                // When checkInRequests is null, nothing is written and `old` comes back unchanged.
                old.checkInRequests?.clear()
                old.checkInRequests?.addAll(requests)
                old
            }
        }
    }

    fun updateCustomServiceNotification(
        container: CustomServiceContainer,
        title: String,
        serviceName: String,
        imagesSent: Ref.IntRef,
        total: Int
    ) {
        _showNotification(
            id = container.correlationId,
            title = title,
            description = "[$serviceName] ${imagesSent.element}/$total " +
                applicationContext.getString(R.string.uploading),
            progress = Pair(total, imagesSent.element)
        )
    }

    // Persists the current state of the custom service container while its photos are uploaded
    fun updateCustomServiceContainer(toRemove: List<CustomServiceContainer>, container: CustomServiceContainer) {
        runBlocking {
            userRepo.update { old ->
                removeCustomServicesById(
                    toRemove.map { it.correlationId },
                    mapOf(container.correlationId to container),
                    old
                )
            }
        }
    }

    fun onCustomServicePhotoUploaded(
        container: CustomServiceContainer,
        photo: IndexedValue<String>,
        imagesSent: Ref.IntRef,
        toRemove: List<CustomServiceContainer>,
        title: String,
        serviceName: String,
        total: Int,
        imageThrowables: MutableList<Throwable>,
        result: kotlin.Result<UploadResponse>
    ) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                // As with buffer photos, the path is swapped for the server id before persisting,
                // and the file is deleted afterwards.
                container.customServiceRequest.photos[photo.index] = response.id
                imagesSent.element++
                updateCustomServiceNotification(container, title, serviceName, imagesSent, total)
                updateCustomServiceContainer(toRemove, container)
                File(photo.value).delete()
            }
        } else {
            result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }
    }

    companion object {
        const val WORK_TAG_SYNC = "WORK_TAG_SYNC"
        const val WORK_PERIODIC_SYNC = "WORK_PERIODIC_SYNC"

        fun addChildSeatKeys(builder: KeyValueBuilder, container: AddChildSeatContainer) {
            // An added child seat has no id yet, so the literal string "null" is logged in its
            // place.
            builder.key("childseat_id", "null")
            builder.key("childseat_pid", container.pid)
        }

        fun bufferKeys(builder: KeyValueBuilder, container: ServiceContainer) {
            VehicleEntity.vehicleKeys(builder, container.flowResponse.vehicle)
        }

        fun checkInImagesSent(container: CheckInContainer): Int =
            container.checkInRequest.photoSentCount()

        fun checkInKeys(builder: KeyValueBuilder, container: CheckInContainer) {
            CheckInContainer.checkInContainerKeys(builder, container)
        }

        fun endRentChildSeatKeys(builder: KeyValueBuilder, container: EndRentChildSeatContainer) {
            builder.key("childseat_id", container.id)
            builder.key("childseat_pid", container.pid)
        }

        fun onEndRentChildSeatPhotoUploaded(
            photosToRemove: Ref.ObjectRef<ArrayList<String>>,
            photo: IndexedValue<String>,
            container: EndRentChildSeatContainer,
            imageThrowables: Ref.ObjectRef<MutableList<Throwable>>,
            result: kotlin.Result<UploadResponse>
        ) {
            if (result.isSuccess) {
                val response = result.getOrNull()
                if (response != null) {
                    // Unlike the buffer and custom service paths, this does not delete the file.
                    // The path is only collected into photosToRemove.
                    photosToRemove.element.add(photo.value)
                    container.endRentChildSeatRequest.photos[photo.index] = response.id
                    Timber.d("service.endRentChildSeatRequest.photo[${photo.value}]=${response.id}")
                }
            } else {
                // The error lands in the shared list, and the photo slot keeps its path.
                result.exceptionOrNull()?.let { imageThrowables.element.add(it) }
            }
        }

        fun maintainChildSeatKeys(builder: KeyValueBuilder, container: MaintainChildSeatContainer) {
            builder.key("childseat_id", container.id)
            builder.key("childseat_pid", container.pid)
        }

        fun removeAddChildSeatsById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, AddChildSeatContainer>,
            old: PendingRequests
        ): PendingRequests {
            // Removal runs before replacement, so an id found in both toRemoveIds and the map is
            // dropped. For example, with stored [A, B, C], toRemoveIds [B] and map {B→B', C→C'},
            // the result is [A, C'].
            val requests = (old.addChildSeatRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            // The stored list is edited in place rather than replaced, and `old` itself is
            // returned. When the list is null it stays null.
            old.addChildSeatRequests?.clear()
            old.addChildSeatRequests?.addAll(requests)
            return old
        }

        fun removeEndRentChildSeatsById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, EndRentChildSeatContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.endRentChildSeatRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            // Same rules as removeAddChildSeatsById: removal wins over replacement, and a null
            // list stays null.
            old.endRentChildSeatRequests?.clear()
            old.endRentChildSeatRequests?.addAll(requests)
            return old
        }

        fun removeBufferRequestsById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, ServiceContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.bufferRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            // Same rules as removeAddChildSeatsById: removal wins over replacement, and a null
            // list stays null.
            old.bufferRequests?.clear()
            old.bufferRequests?.addAll(requests)
            return old
        }

        fun removeCustomServicesById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, CustomServiceContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.customServiceRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            // Same rules as removeAddChildSeatsById: removal wins over replacement, and a null
            // list stays null.
            old.customServiceRequests?.clear()
            old.customServiceRequests?.addAll(requests)
            return old
        }

        val notificationConfig = NotificationConfig(
            notificationId = 1,
            notificationChannelId = "notifications_channel_id",
        )

        /**
         * Work using these constraints is not started until a connected network is available.
         */
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
