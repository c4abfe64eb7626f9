package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.rendalix.repositories.api.response.UploadResponse
import com.rendalix.views.PostProcessor
import com.example.network.ProgressCallback
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pl.velrabex.imageprocessing.formatBytesToHumanReadable
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
        private val photoRepository: PhotoRepository
) : CoroutineWorker(appContext, workerParams) {

    private suspend fun uploadPhoto(
            photo: String,
            correlationId: String,
            site: String?,
            siteId: Int?,
            progressCallback: ProgressCallback
    ): Result<UploadResponse> {
        Timber.v("uploadPhoto: photo=$photo correlationId=$correlationId site=$site siteId=$siteId")

        val photoProcessor = PostProcessor()

        val originalFile = File(photo)
        // The photo is processed and the body built once, before the loop, so every retry sends
        // the same bytes. A byte-array body can be written more than once.
        val data: ByteArray = photoProcessor.process(originalFile)
        val body: RequestBody = data.toRequestBody(originalFile.getMediaTypeOrNull())
        Timber.d("uploadPhoto: requestBody.contentLength=${body.contentLength().formatBytesToHumanReadable()}")
        // Up to three attempts in all, with no delay between them. The count drops before the
        // check, so it goes 3 → 2 → 1 → 0, and the third failure gives up.
        var retries = 3
        while (true) {
            // This is reset on every attempt, so a failure event times only the last attempt.
            val start = System.currentTimeMillis()
            try {
                val uploadResult =
                        photoRepository.uploadPhoto(body, originalFile.name, correlationId, progressCallback)
                // A null site or siteId becomes the string "null". The size reported is the
                // original file's, not the processed body's.
                sendEvent(
                        UploadPhotoSuccessEvent(
                                correlationId,
                                site.toString(),
                                siteId.toString(),
                                uploadResult.data.id,
                                uploadResult.data.url,
                                originalFile.length(),
                                uploadResult.receivedResponseAtMillis - uploadResult.startRequestAtMillis,
                                getNetworkSignalLevel(applicationContext)
                        )
                )
                return Result.success(uploadResult.data)
            } catch (e: FileNotFoundException) {
                // This handler runs before the general Exception one, so a missing file fails at
                // once and is reported once, with no retry.
                val end = System.currentTimeMillis()
                val errorMessage = e.message
                val errorType = e::class.java.name
                sendEvent(
                        UploadPhotoFailureEvent(
                                correlationId,
                                site.toString(),
                                siteId.toString(),
                                null,
                                end - start,
                                errorType,
                                errorMessage,
                                getNetworkSignalLevel(applicationContext)
                        )
                )
                Timber.e(e)
                return Result.failure(e)
            } catch (e: Exception) {
                Timber.d("Retry $retries")
                // Client errors are not retried
                if (e is HttpException) {
                    val code = e.code()
                    // Any 4xx response ends the upload here, after a single try, and sends no
                    // failure event.
                    if (code in 400..499) {
                        return Result.failure(e)
                    }
                }
                if (--retries == 0) {
                    val end = System.currentTimeMillis()
                    val errorMessage = e.message
                    val errorType = e::class.java.name
                    sendEvent(
                            UploadPhotoFailureEvent(
                                    correlationId,
                                    site.toString(),
                                    siteId.toString(),
                                    null,
                                    end - start,
                                    errorType,
                                    errorMessage,
                                    getNetworkSignalLevel(applicationContext)
                            )
                    )
                    Timber.e(e)
                    return Result.failure(e)
                }
            }
        }
    }

    companion object {
        val notificationConfig = NotificationConfig(1, "notifications_channel_id")
        /**
         * Work runs only while some network connection is available.
         */
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
