package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.CustomServiceContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

@Suppress("KotlinConstantConditions")
@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val apiRepository: LegacyApiRepository
) : CoroutineWorker(appContext, workerParams)
{
    @Throws(IOException::class)
    suspend fun synchronizeCustomServices(pendingRequests: PendingRequests)
    {
        Timber.w("synchronizeCustomServices size=${pendingRequests.customServiceRequests?.size}")
        val containersToDelete = mutableListOf<CustomServiceContainer>()
        // If customServiceRequests is null, nothing is sent, but the repository update still runs.
        pendingRequests.customServiceRequests?.forEachIndexed { i, container ->
            FirebaseCrashlytics.getInstance()
                .log("service.customServiceRequests[$i]=${container.customServiceRequest}")
            val title = mAppContext.getString(R.string.custom_service)
            val photoErrors = mutableListOf<String>()
            val photos = container.customServiceRequest.photos
            // For example, photos ["_a", "/b", "/c"] start at 1 of 3 saved.
            val photosAmount = photos.size
            // Photos not starting with '/' are already uploaded
            var photoLastSavedCount = photos.count { photo -> photo[0] != '/' }
            // Update notification
            val callNotificationMessage = "[$title] ${mAppContext.getString(R.string.client)} ${container.client}"
            fun updateNotification() {
                CoroutineScope(Dispatchers.IO).launch {
                    showNotification(
                        container.correlationId, callNotificationMessage,
                        "[Service $title] ${mAppContext.getString(R.string.sending_service_progress, photoLastSavedCount, photosAmount)}"
                    )
                }
            }
            updateNotification()

            // Upload the photos
            photos.withIndex().filter { indexedPhoto -> indexedPhoto.value[0] == '/' }.forEach { indexedPhoto ->
                uploadPhoto(indexedPhoto.value, container.correlationId, container.site, container.siteId) { result ->
                    result.onSuccess {
                        // The "_" prefix stops the path starting with '/', so a later run counts
                        // this photo as uploaded and skips it. The changed list reaches storage
                        // only through pendingRequestsMap below.
                        container.customServiceRequest.photos[indexedPhoto.index] = "_${indexedPhoto.value}"
                        photoLastSavedCount++
                        updateNotification()
                    }.onFailure { throwable ->
                        if (throwable is HttpException && throwable.code() in 400..499)
                            // A 4xx photo upload drops the whole container, even though it is
                            // never posted. A container can be added more than once; only its
                            // correlationId is checked later.
                            containersToDelete.add(container)
                        // Non-Exception throwables are wrapped so that logIfHttpException can take
                        // them.
                        val error = logIfHttpException(throwable as? Exception ?: Exception(throwable))
                        photoErrors.add(error)
                    }
                }
            }

            // Post the custom service request
            Timber.i("sync try send customServiceRequest=${container.customServiceRequest}")
            // The request is posted only if every photo uploaded. Otherwise it stays pending for a
            // retry, unless a photo got a 4xx.
            val notificationEndMessage =
                "[Service $title] " + if (photoErrors.isEmpty())
                    try {
                        apiRepository.postCustomService(container.customServiceRequest, container.correlationId)
                        Firebase.crashlytics.recordException(Exception("sync customServiceRequest post success"))
                        mAppContext.getString(R.string.successfully_sent_service_and_photos, photosAmount).also {
                            // Remove from PendingRequests
                            containersToDelete.add(container)
                        }
                    } catch (e: Exception) {
                        val error = logIfHttpException(e)
                        Timber.i("errorResponse=$error")
                        Timber.e(e, "Failed to send customServiceRequest")
                        mAppContext.getString(R.string.failed_to_sent_service).also {
                            // Remove from PendingRequests, if bad request
                            if (e is HttpException && e.code() in 400..499)
                                // Only 4xx responses drop the request. 5xx responses and
                                // IOExceptions keep it for a retry.
                                containersToDelete.add(container)
                        }
                    }
                else mAppContext.getString(R.string.failed_to_sent_photos, photoErrors.size, photosAmount)
            showNotification(container.correlationId, callNotificationMessage, notificationEndMessage)
        }

        // Delete from userRepo, keep the updated entries of the others
        val containersToDeleteIds = containersToDelete.map { container -> container.correlationId }
        // Stored entries are swapped for these in-memory containers so the "_"-marked photo paths
        // are saved. Entries not in this batch are kept as stored.
        val pendingRequestsMap = (pendingRequests.customServiceRequests ?: emptyList()).associateBy { it.correlationId }
        userRepo.updatePendingRequests { pReq ->
            val orderList = pReq.customServiceRequests
                ?.filter { pR -> pR.correlationId !in containersToDeleteIds }
                ?.map { pR -> pendingRequestsMap[pR.correlationId] ?: pR }
            // If customServiceRequests is null, it stays null.
            pReq.copy(customServiceRequests = orderList?.let { ArrayList(it) })
        }
    }
}
