package com.rendalix

import android.content.Context
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.ServiceContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import timber.log.Timber

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiRepository: LegacyApiRepository,
    private val userRepo: PendingRequestsRepository,
) : CoroutineWorker(appContext, workerParams) {

    suspend fun synchronizeBuffers(pendingRequests: PendingRequests) {
        val bufferRequests = pendingRequests.bufferRequests
        Timber.w("synchronizeBuffers size=${bufferRequests?.size}")
        val sentList = mutableListOf<ServiceContainer>()

        // A null bufferRequests runs no iterations, but updatePendingRequests below is still
        // called with empty sentIds.
        for ((index, bufferRequest) in pendingRequests.bufferRequests.orEmpty().withIndex()) {
            FirebaseCrashlytics.getInstance().log("buffers.serviceRequest[$index]=${bufferRequest.serviceRequest}")

            val service = bufferRequest.serviceRequest.service
            val vehicle = bufferRequest.flowResponse.vehicle
            // Falls back to the VIN when the vehicle has no plate.
            val licensePlate = vehicle.licensePlate ?: vehicle.vin
            val photoErrors = mutableListOf<String>()
            val photos = bufferRequest.serviceRequest.photos
            val photoSize = photos?.size ?: 0
            val vehicleInfo = "${vehicle.licensePlate} / ${vehicle.make.name} ${vehicle.model.name}"

            // Photos whose path does not start with '/' are counted as already uploaded
            val uploadedPhotoCount = Ref.IntRef()
            // Held in an IntRef so handlePhotoUploadResult and updateNotification share one
            // counter. It starts at the photos already uploaded and is compared against photoSize.
            uploadedPhotoCount.element = photos?.count { it[0] != '/' } ?: 0

            updateNotification(bufferRequest, vehicleInfo, service, uploadedPhotoCount, photoSize, licensePlate)

            val line = "sync service start"
            Timber.i("$line bufferRequest=${ bufferRequest.serviceRequest }")
            val flow = bufferRequest.flowResponse.flow
            Timber.i("$line flow=${flow?.toString()}")

            Firebase.crashlytics.setCustomKeys {
                setServiceCustomKeys(bufferRequest, this )
            }
            // The custom keys are set before this call so they are attached to this non-fatal
            // marker report.
            Firebase.crashlytics.recordException(Exception(line))

            photos?.withIndex()?.filter { it.value[0] == '/' }?.forEach { photoPath ->
                uploadPhoto(photoPath.value, bufferRequest.correlationId, bufferRequest.site, bufferRequest.siteId) { result ->
                    handlePhotoUploadResult(bufferRequest, photoPath, uploadedPhotoCount, sentList, vehicleInfo, service, photoSize, licensePlate, photoErrors, result)
                }
            }

            Timber.i("sync try send service bufferRequest=${ bufferRequest.serviceRequest }")

            var serviceSuccessful = false
            var message = "[Service $service] "
            var errorResponse: Exception? = null

            // photoErrors is filled only through handlePhotoUploadResult. If it holds any entry,
            // postBuffer is skipped and the request never enters sentList.
            if (photoErrors.isEmpty()) {
                try {
                    apiRepository.postBuffer(bufferRequest.serviceRequest, bufferRequest.correlationId)
                    Firebase.crashlytics.recordException(Exception("sync serviceRequest post success"))
                    // photoSize counts every photo, including those uploaded before this run.
                    message += applicationContext.getString(R.string.successfully_sent_service_and_photos, photoSize)
                    serviceSuccessful = true
                } catch (ex: Exception) {
                    errorResponse = ex
                }
            } else {
                message += applicationContext.getString(R.string.failed_to_sent_photos, photoErrors.size, photoSize)
            }

            errorResponse?.let { ex ->
                Timber.i("errorResponse=${logIfHttpException(ex)}")
                Timber.e(ex, "Failed to send serviceRequest")
                message += applicationContext.getString(R.string.failed_to_sent_service)
                // Client errors (4xx) are removed from the pending list as well
                if (ex is HttpException && ex.code() in 400..499) {
                    // Any other exception leaves serviceSuccessful false, so the request is kept
                    // out of sentList.
                    serviceSuccessful = true
                }
            }

            showNotification(bufferRequest.correlationId, vehicleInfo, message)

            if (serviceSuccessful) {
                sentList.add(bufferRequest)
            }
        }

        val sentIds = sentList.map { it.correlationId }
        // associateBy keeps the last entry when two requests share a correlationId.
        val bufferRequestsById = pendingRequests.bufferRequests.orEmpty().associateBy { it.correlationId }
        // The merge works on the stored value passed in as old, not on the pendingRequests
        // snapshot this loop read.
        userRepo.updatePendingRequests { old ->
            mergePendingRequests(sentIds, bufferRequestsById, old)
        }

    }
}
