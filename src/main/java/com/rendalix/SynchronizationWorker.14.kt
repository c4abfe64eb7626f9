package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.RentChildSeatContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import retrofit2.HttpException
import timber.log.Timber
import java.io.File

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val childseatRepository: ChildseatRepository,
) : CoroutineWorker(appContext, workerParams) {

    // Uploads local photos of each pending rent child seat request, sends the request,
    // notifies the user and finally drops the handled requests from the pending ones.
    suspend fun synchronizeRentChildSeats(pendingRequests: PendingRequests) {
        Timber.d("synchronizeRentChildSeats")
        val toRemove = mutableListOf<RentChildSeatContainer>()
        // Upload failures are collected over all containers: once one fails, later requests are not sent.
        val failedPhotos = mutableListOf<Throwable>()

        pendingRequests.rentChildSeatRequests.orEmpty()
            .forEach { service ->
                Timber.i("sync RentChild start id=${service.id}, pid=${service.pid}, container=$service")
                Firebase.crashlytics.setCustomKeys {
                    this["operation"] = "sync"
                    this["pid"] = service.pid?.toString().orEmpty()
                    this["id"] = service.id?.toString().orEmpty()
                    this["site"] = service.site?.toString().orEmpty()
                    this["siteid"] = service.siteId?.toString().orEmpty()
                    this["correlationid"] = service.correlationId
                }
                // A non-fatal marker, so the custom keys set above are attached to a report even
                // when nothing crashes.
                Firebase.crashlytics.recordException(Exception("sync rentChildSeat start"))

                val photosToDelete = mutableListOf<String>()
                // Counts every photo, including ones uploaded on earlier runs, so messages read
                // for example 2 of 5.
                val photoCount = service.rentChildSeatRequest.photos.size

                // Only local file paths still need to be uploaded
                service.rentChildSeatRequest.photos
                    .withIndex()
                    .filter { (_, photo) -> photo[0] == '/' }
                    .forEach { (index: Int, photo: String) ->
                        uploadPhoto(
                            path = photo,
                            correlationId = service.correlationId,
                            site = service.site,
                            siteId = service.siteId,
                        )
                            .onSuccess {
                                photosToDelete.add(photo)
                                // Replacing the path with the id means the '/' filter skips this
                                // photo on a later run.
                                service.rentChildSeatRequest.photos[index] = it.id
                                Timber.d("service.rentChildSeatRequest.photo[$photo]=${it.id}")
                            }
                            .onFailure { failedPhotos.add(it) }
                    }
                Timber.i("sync try send rentChildSeatRequest=${service.rentChildSeatRequest}")
                // A null pid becomes the text "null" here.
                val user = service.pid.toString()
                var msg = "[${applicationContext.getString(R.string.start_rent)}] "
                if (failedPhotos.isEmpty()) {
                    try {
                        childseatRepository.rentChildSeat(service.id, service.rentChildSeatRequest)
                        Firebase.crashlytics.recordException(Exception("sync rentChildSeatRequest post success"))
                        msg += applicationContext.getString(
                            R.string.successfully_sent_service_and_photos,
                            photoCount
                        )
                        toRemove.add(service)
                    } catch (e: Exception) {
                        Timber.i("errorResponse=${logIfHttpException(e)}")
                        Timber.e(e, "Failed to send rentChildSeatRequest")
                        msg += applicationContext.getString(R.string.failed_to_sent_service)
                        // Client errors will not succeed on retry
                        if (e is HttpException && e.code() in 400..499) toRemove.add(service)
                    }
                } else {
                    msg += applicationContext.getString(
                        R.string.failed_to_sent_photos,
                        failedPhotos.size,
                        photoCount
                    )
                }
                showNotification(service.correlationId, user, msg)
                // Deleting is only done for uploaded files, whose paths were already replaced by
                // ids that get persisted below.
                photosToDelete.forEach { File(it).delete() }
            }
        val toRemoveIds = toRemove.map { it.correlationId }
        val
            // Holds the in-memory containers, whose photo paths were replaced by uploaded ids, so
            // kept requests are saved with those ids and their deleted files are never uploaded
            // again.
            pendingRequestsMap = pendingRequests.rentChildSeatRequests.orEmpty()
            .associateBy { it.correlationId }
        // Stored requests absent from this run are kept unchanged; removal and replacement both
        // match on correlationId.
        userRepo.updatePendingRequests { old ->
            old.copy(
                rentChildSeatRequests = old.rentChildSeatRequests.orEmpty()
                    .filter { it.correlationId !in toRemoveIds }
                    .map { pendingRequestsMap[it.correlationId] ?: it }
            )
        }
    }

}
