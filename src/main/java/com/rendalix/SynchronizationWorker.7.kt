package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.EndRentChildSeatContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import java.io.File

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val childseatRepository: ChildseatRepository,
) : CoroutineWorker(appContext, workerParams) {

    // Uploads the local photos of each pending end-rent child seat request, sends the request,
    // posts a notification for each one, then updates the pending requests and deletes the
    // uploaded files.
    suspend fun synchronizeEndRentChildSeats(pendingRequests: PendingRequests) {
        Timber.d("synchronizeEndRentChildSeats")

        val toRemovePhotoRentChildSeats = mutableListOf<EndRentChildSeatContainer>()
        val photosToDelete = mutableListOf<String>()

        (pendingRequests.endRentChildSeatRequests ?: listOf()).forEach {
            // Failures are tracked per container, so one container's failed photos never block
            // another's request.
            val failedEndRentChildSeatPhotos = mutableListOf<String>()
            Timber.i("sync RentChild start id=${it.id}, pid=${it.pid}, container=$it")
            Firebase.crashlytics.setCustomKeys {
                key("pid", it.pid.toString())
                key("rentId", it.endRentChildSeatRequest.bag.toString())
            }
            // Recorded as a non-fatal with the pid and rentId keys, so each sync attempt can be
            // traced.
            Firebase.crashlytics.recordException(Exception("sync RentChild start"))

            val photos = it.endRentChildSeatRequest.photos
            // Counts every photo, including ones that are not local paths, so the message reports
            // failures against the total, for example 1 of 3.
            val photosCount = photos.size
            // Only local file paths still need to be uploaded
            photos.withIndex()
                .filter { (_, value) ->
                    value[0] == '/'
                }
                .forEach { indexedValue ->
                    uploadPhoto(
                        indexedValue.value,
                        it.correlationId,
                        it.site,
                        it.siteId
                    ) { result ->
                        if (result.isSuccess) {
                            photosToDelete.add(indexedValue.value)
                        } else {
                            Timber.w("sync RentChild photo upload failed id=${it.id}, index=${indexedValue.index}")
                            failedEndRentChildSeatPhotos.add(indexedValue.value)
                        }
                    }
                }

            Timber.i("sync try send endRentChildSeatRequest=${it.endRentChildSeatRequest}")

            val pid = it.pid.toString()
            var message = "[${applicationContext.getString(R.string.finish_rent)}] "

            // The request is sent only when none of this container's local photos failed.
            // Otherwise it stays pending for a later run.
            if (failedEndRentChildSeatPhotos.isEmpty()) {
                try {
                    childseatRepository.endRentChildSeat(
                        it.id,
                        it.endRentChildSeatRequest
                    )
                    Firebase.crashlytics.recordException(Exception("sync endRentChildSeatRequest post success"))
                    message += applicationContext.getString(
                        R.string.successfully_sent_service_and_photos,
                        photosCount
                    )

                    // Removal happens only on success or a 4xx response. Other errors leave the
                    // container pending so it can be retried.
                    toRemovePhotoRentChildSeats.add(it)
                } catch (e: Exception) {
                    Timber.i("errorResponse=${logIfHttpException(e)}")
                    Timber.e(e, "Failed to send endRentChildSeat")
                    message += applicationContext.getString(R.string.failed_to_sent_service)
                    // Client errors will not succeed on retry, so the request is dropped
                    if (e is retrofit2.HttpException && e.code() in 400..499) {
                        toRemovePhotoRentChildSeats.add(it)
                    }
                }
            } else {
                message += applicationContext.getString(
                    R.string.failed_to_sent_photos,
                    failedEndRentChildSeatPhotos.size,
                    photosCount
                )
            }
            showNotification(it.correlationId, pid, message)
        }

        val toRemoveIds = toRemovePhotoRentChildSeats.map { it.correlationId }
        // Snapshot of the containers as read at the start, keyed by correlationId. Surviving
        // stored entries are replaced with this snapshot, and entries absent from it are kept as
        // stored.
        val pendingRequestsMap = (pendingRequests.endRentChildSeatRequests ?: emptyList())
            .associateBy { it.correlationId }
        userRepo.updatePendingRequests { old ->
            old.copy(
                endRentChildSeatRequests = old.endRentChildSeatRequests
                    ?.filterNot { it.correlationId in toRemoveIds }
                    ?.map { pendingRequestsMap[it.correlationId] ?: it }
            )
        }

        // Runs only after the pending requests are updated. The result of delete is ignored.
        photosToDelete.forEach { path ->
            File(path).delete()
        }
    }

}
