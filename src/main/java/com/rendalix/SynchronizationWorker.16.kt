package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.SpecialServiceContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.response.UploadResponse
import com.example.network.ProgressCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import timber.log.Timber

@HiltWorker
internal class SynchronizationWorker @AssistedInject constructor(
    @Assisted mAppContext: Context,
    @Assisted workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val apiRepository: LegacyApiRepository
) : CoroutineWorker(mAppContext, workerParams) {


    companion object{
        val notificationConfig = NotificationConfig(
            UPLOAD_PENDING_WORK_NOTIFICATION_CHANNEL_ID,
            UPLOAD_PENDING_WORK_NOTIFICATION_NAME,
            UPLOAD_PENDING_WORK_NOTIFICATION_DESCRIPTION,
            UPLOAD_PENDING_WORK_NOTIFICATION_ID
        )

        /**
         * The work runs only while a network connection is available.
         */
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    }

    /**
     * Отправляет запросы специальных сервисов вместе с их фотографиями.
     * Отправленные сервисы (и отклонённые сервером с кодом 4xx) удаляются из ожидающих запросов.
     *
     * @param pendingRequests [PendingRequests] для отправки
     */
    suspend fun synchronizeSpecialServices(pendingRequests: PendingRequests) {

        // Logs null when there are no special service requests.
        Timber.w("synchronizeSpecialServices size=${pendingRequests.specialServiceRequests?.size}")

        // Holds the services to remove from pending requests: those posted and those rejected with
        // a 4xx code.
        val sentServices = mutableListOf<SpecialServiceContainer>()

        pendingRequests.specialServiceRequests?.forEachIndexed { index, service ->

            FirebaseCrashlytics.getInstance()
                .log("service.serviceRequest[$index]=${service.specialServiceRequest}")

            val serviceName = applicationContext.getString(R.string.special_service)
            val carName =
                "${service.vehicleEntity.licensePlate} / ${service.vehicleEntity.make.name} " + service.vehicleEntity.model.name

            // Falls back to the VIN when the license plate is null.
            val carNumber = service.vehicleEntity.licensePlate
                ?: service.vehicleEntity.vin
            val photosCount: Int = service.specialServiceRequest.photos.size
            // Shared with the upload callbacks, which update it as photos are sent
            val pendingPhotos = Ref.IntRef()
            // Starts at the number of entries not given by an absolute path, e.g. 3 photos with 1
            // local path give 2.
            pendingPhotos.element = service.specialServiceRequest.photos.count { it[0] != '/' }

            updateNotification(
                worker = this,
                serviceContainer = service,
                carName = carName,
                carNumber = carNumber,
                serviceName = serviceName,
                pendingPhotos = pendingPhotos,
                photosCount = photosCount
            )

            // Local files still to upload are given by absolute paths
            val pendingFiles = service.specialServiceRequest.photos
                .withIndex()
                .filter { it.value[0] == '/' }

            val failedPhotos = mutableListOf<String>()

            pendingFiles.forEach { filename ->

                val (_, photo) = filename

                // The callback runs for both success and failure, so failedPhotos is filled only
                // through handleUploadResult.
                uploadPhoto(photo, service.correlationId, service.site, service.siteId) {
                    handleUploadResult(
                        serviceContainer = service,
                        filename = filename,
                        pendingPhotos = pendingPhotos,
                        sentServices = sentServices,
                        worker = this,
                        failedPhotos = failedPhotos,
                        carName = carName,
                        serviceName = serviceName,
                        photosCount = photosCount,
                        carNumber = carNumber,
                        result = it
                    )
                }
            }

            var message = "[Service $serviceName] "

            // The service is posted only when no photo upload failed; otherwise it is not added to
            // sentServices and stays pending for the next run.
            message += if (failedPhotos.isEmpty()) {
                try {
                    apiRepository.postSpecialService(
                        service.specialServiceRequest,
                        service.correlationId
                    )
                    sentServices += service

                    applicationContext.getString(R.string.successfully_sent_service_and_photos, photosCount)
                } catch (e: Exception) {
                    Timber.i("errorResponse=${logIfHttpException(e)}")
                    Timber.e(e, "Failed to send removeChildSeatRequest")
                    // A 4xx rejection also counts as sent, so the service is dropped from pending
                    // requests and not retried; other errors keep it pending.
                    if ((e is HttpException) && (e.code() in 400..499)) {
                        sentServices += service
                    }
                    applicationContext.getString(R.string.failed_to_sent_service)
                }
            } else {
                applicationContext.getString(
                    R.string.failed_to_sent_photos,
                    failedPhotos.size,
                    photosCount
                )
            }

            showNotification(
                correlationId = service.correlationId,
                title = carName,
                message = message
            )
        }

        val successIdToRemove =
            sentServices.map { it.correlationId }

        // With duplicate correlationIds, the last service wins in this map.
        val pendingSpecialServiceHashmap =
            (pendingRequests.specialServiceRequests ?: listOf()).associateBy { it.correlationId }

        // Pending requests are updated once, after every service has been tried.
        userRepo.updatePendingRequests {
            removePendingRequests(
                successIdToRemove,
                pendingSpecialServiceHashmap,
                it
            )
        }
    }

    /**
     * Загружает фото и передаёт результат загрузки в [ending].
     */
    private suspend fun uploadPhoto(
        photo: String,
        correlationId: String,
        site: String,
        siteId: Int?,
        progressCallback: ProgressCallback? = null,
        ending: (Result<UploadResponse>) -> Unit
    ): Result<UploadResponse> {

        // Delegates to the overload without ending, so this does not call itself.
        val result = uploadPhoto(photo, correlationId, site, siteId, progressCallback)

        // Exactly one of onSuccess and onFailure runs, so ending is called once per photo.
        result.onSuccess {
            ending(Result.success(it))
        }

        result.onFailure {
            ending(Result.failure(it))
        }

        return result
    }
}
