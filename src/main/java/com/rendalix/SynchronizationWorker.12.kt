package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.OperatingFluidsContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.test.ServiceType
import com.rendalix.test.titleResId
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Sends stored operating-fluid requests and prunes the handled ones from the pending store.
 */
@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val apiRepository: LegacyApiRepository,
) : CoroutineWorker(appContext, params) {

    @Throws(IOException::class)
    suspend fun synchronizeOperatingFluids(pendingRequests: PendingRequests) {
        Timber.w("synchronizeOperatingFluids size=${pendingRequests.operatingFluidsRequests.size}")
        val successfulRequests = ArrayList<OperatingFluidsContainer>()
        pendingRequests.operatingFluidsRequests.forEach { container ->
            val serviceType = applicationContext.getString(ServiceType.OPERATING_FLUID.titleResId)
            val vehicleTitle = with(container.vehicleEntity) {
                "$licensePlate / ${make.name} ${model.name}"
            }
            val vehiclePlate =
                container.vehicleEntity.licensePlate ?: container.vehicleEntity.vin
            val failedPhotos = ArrayList<String>()
            val totalPhotos = container.requestBody.photos.size
            // Photos whose path starts with '/' are local files that still have to be uploaded
            var uploadedPhotos = container.requestBody.photos.count { photo -> photo[0] != '/' }

            fun updateNotification() {
                Timber.i("$serviceType $vehicleTitle ($vehiclePlate) ${container.correlationId}: $uploadedPhotos/$totalPhotos")
            }

            updateNotification()
            Timber.i("synchronizeOperatingFluids start container=${container.requestBody}")
            // The correlation id is set before the breadcrumb exception is recorded so the report
            // carries it.
            Firebase.crashlytics.setCustomKeys {
                key("correlationId", container.correlationId)
            }
            Firebase.crashlytics.recordException(Exception("sync service start"))
            container.requestBody.photos?.withIndex()
                ?.filter { it.value[0] == '/' }
                ?.forEach { indexedPhoto ->
                    uploadPhoto(indexedPhoto.value, container.correlationId) { result ->
                        if (result.isSuccess) {
                            // The count starts from photos that already have a remote path. With 5
                            // photos of which 2 are remote, it runs from 2 to 5.
                            uploadedPhotos++
                            updateNotification()
                        } else {
                            failedPhotos.add(indexedPhoto.value)
                        }
                    }
                }
            Timber.i("sync try send service serviceRequest=${container.requestBody}")
            val messagePrefix = "[Service $serviceType] "
            // The service is posted only after every local photo uploaded. Any failed photo leaves
            // the request pending without posting.
            val message = if (failedPhotos.isEmpty()) {
                try {
                    val operatingFluids = container.requestBody
                    apiRepository.postOperationFluids(operatingFluids)
                    Firebase.crashlytics.recordException(Exception("sync postOperationFluids success"))
                    val successMessage = messagePrefix +
                        applicationContext.getString(R.string.successfully_sent_service_and_photos, totalPhotos)
                    successfulRequests.add(container)
                    successMessage
                } catch (e: Exception) {
                    Timber.i("errorResponse=" + logIfHttpException(e))
                    Timber.e(e, "Failed to send serviceRequest")
                    val errorMessage = messagePrefix + applicationContext.getString(R.string.failed_to_sent_service)
                    // Client errors (4xx) are removed from the pending requests as well
                    if (e is HttpException) {
                        // A 4xx will not succeed on retry, so the request is dropped from the
                        // pending list. A 5xx or IO failure keeps it pending for a later run.
                        if (e.code() in 400..499) {
                            successfulRequests.add(container)
                        }
                    }
                    errorMessage
                }
            } else {
                messagePrefix +
                    applicationContext.getString(R.string.failed_to_sent_photos, failedPhotos.size, totalPhotos)
            }
            showNotification(container.correlationId, vehicleTitle, message)
        }
        val successfulCorrelationIds = successfulRequests.map { it.correlationId }
        // If two snapshot entries share a correlation id, associateBy keeps the last one.
        val pendingRequestsMap = pendingRequests.operatingFluidsRequests.orEmpty().associateBy { it.correlationId }
        // The update works on the stored list, not the snapshot, so entries added during this run
        // are kept. Entries sent successfully or rejected with a 4xx are dropped, and the rest are
        // replaced by their snapshot copy when the correlation id matches.
        userRepo.updatePendingRequests { currentPendingList ->
            currentPendingList.copy(
                operatingFluidsRequests = currentPendingList.operatingFluidsRequests.orEmpty()
                    .filterNot { it.correlationId in successfulCorrelationIds }
                    .map { pendingRequestsMap[it.correlationId] ?: it },
            )
        }
    }
}
