package com.rendalix

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import retrofit2.HttpException
import timber.log.Timber
import java.io.File

@StabilityInferred(parameters = 0)
@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val childseatRepository: ChildseatRepository,
) : CoroutineWorker(appContext, workerParams) {

    suspend fun synchronizeMaintainChildSeats(pendingRequests: PendingRequests) {
        Timber.d("synchronizeMaintainChildSeats")
        // Containers that are removed from the pending requests afterwards
        val handled = ArrayList<MaintainChildSeatContainer>()
        val failedPhotos: MutableList<String> = ArrayList()

        val requests = pendingRequests.maintainChildSeatRequests
        if (requests != null) {
            for (container in requests) {
                Timber.i("sync MaintainChild start id=${container.id}, pid=${container.pid}, container=$container")
                // Keys are set first so the following non-fatal report carries this container's
                // identifiers.
                Firebase.crashlytics.setCustomKeys {
                    key("id", container.id)
                    key("pid", container.pid.toString())
                    key("correlationId", container.correlationId)
                }
                Firebase.crashlytics.recordException(Exception("sync MaintainChild start"))

                // Local files of successfully uploaded photos, deleted after the notification
                val filesToDelete: MutableList<String> = ArrayList()
                val photoCount = container.maintainChildSeatRequest.photos.size

                // Only photos given as local paths still have to be uploaded
                val localPhotos = container.maintainChildSeatRequest.photos.withIndex().filter { it.value[0] == '/' }
                for (photo in localPhotos) {
                    uploadPhoto(photo.value, container.correlationId, container.site, container.siteId) { result ->
                        result.onSuccess { url ->
                            filesToDelete.add(photo.value)
                            // Swapping the path for the URL in place means a retry of a
                            // still-pending request won't upload the photo again, even though its
                            // file is deleted below.
                            container.maintainChildSeatRequest.photos[photo.index] = url
                        }.onFailure {
                            failedPhotos.add(photo.value)
                        }
                    }
                }

                Timber.i("sync try send maintainChildSeatRequest=${container.maintainChildSeatRequest}")
                val title = container.pid.toString()
                var message = "[" + applicationContext.getString(R.string.put_on_stock) + "] "
                if (failedPhotos.isEmpty()) {
                    try {
                        childseatRepository.maintainChildSeat(container.id, container.maintainChildSeatRequest)
                        Firebase.crashlytics.recordException(Exception("sync maintainChildSeatRequest post success"))
                        message += applicationContext.getString(R.string.successfully_sent_service_and_photos, photoCount)
                        handled.add(container)
                    } catch (e: Exception) {
                        Timber.i("errorResponse=" + logIfHttpException(e))
                        Timber.e(e, "Failed to send maintainChildSeatRequest")
                        message += applicationContext.getString(R.string.failed_to_sent_service)
                        // A 4xx response also removes the request from the pending list
                        if (e is HttpException) {
                            val code = e.code()
                            // A 4xx means the server rejected the request itself, so retrying
                            // cannot help; other errors keep it pending for the next run.
                            if (code in 400..499) {
                                handled.add(container)
                            }
                        }
                    }
                } else {
                    message += applicationContext.getString(R.string.failed_to_sent_photos, failedPhotos.size, photoCount)
                }

                showNotification(container.correlationId, title, message)

                // Safe even when sending failed: the uploaded URLs replaced these paths in the
                // container that is written back below.
                for (path in filesToDelete) {
                    File(path).delete()
                }
            }
        }

        val toRemoveIds = handled.map { it.correlationId }
        val pendingRequestsMap = (pendingRequests.maintainChildSeatRequests ?: emptyList())
            .associateBy { it.correlationId }
        // Filters the currently stored list rather than the snapshot, so requests added during
        // this run survive; kept entries are replaced by their updated in-memory containers,
        // carrying the uploaded photo URLs.
        userRepo.updatePendingRequests { old ->
            old.copy(
                maintainChildSeatRequests = old.maintainChildSeatRequests
                    ?.filterNot { it.correlationId in toRemoveIds }
                    ?.map { pendingRequestsMap[it.correlationId] ?: it }
            )
        }
    }
}
