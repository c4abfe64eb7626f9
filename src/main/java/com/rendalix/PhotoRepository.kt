/*
 * Uploads a photo as a multipart form part and times the request. A file or raw body is wrapped
 * into a part named "file", and a callback that stamps when the body finishes writing is merged
 * with the caller's callback. The lowest overload sends the part through the API client on the IO
 * dispatcher with a correlation header. Timestamps taken before and after that call are returned
 * with the response.
 */
package com.rendalix

import android.content.Context
import com.rendalix.di.ApiClientProvider
import com.rendalix.repositories.api.ApiClient
import com.rendalix.repositories.api.response.TimedResponse
import com.rendalix.repositories.api.response.UploadResponse
import com.example.network.ProgressCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
data class PhotoRepository @Inject constructor(@ApplicationContext private val context: Context, private val apiProvider: ApiClientProvider) : Repository {

    /**
     * Resolved through the provider on every access rather than stored, so each upload uses
     * whatever client the provider returns at that moment.
     */
    private val api: ApiClient get() = apiProvider.get()

    suspend fun uploadPhoto(file: File, correlationId: String, callback: ProgressCallback? = null): TimedResponse<UploadResponse> {
        return uploadPhoto(file.asRequestBody(file.getMediaTypeOrNull()), file.name, correlationId, callback)
    }

    suspend fun uploadPhoto(body: RequestBody, fileName: String?, correlationId: String, callback: ProgressCallback?): TimedResponse<UploadResponse> {
        val multipart = MultipartBody.Part.createFormData("file", fileName, body)

        // Stays -1 when onFinished is not invoked before the timings are returned.
        var sentBodyRequestAtMillis = -1L

        // Records when the request body has been fully written
        val innerCallback = object : ProgressCallback {
            override fun onProgress(bytesWritten: Long, totalBytes: Long, chunkBytes: Long) {
            }

            override fun onFinished(bytesWritten: Long) {
                sentBodyRequestAtMillis = System.currentTimeMillis()
            }
        }

        val mergedCallback = ProgressCallback.merge(callback, innerCallback)

        val startedAtMillis = System.currentTimeMillis()

        // Runs through networkCall, so a failed upload surfaces as a thrown exception rather than
        // a Result.
        val uploadResponse = uploadPhoto(multipart, correlationId, mergedCallback)

        val completedAtMillis = System.currentTimeMillis()

        return TimedResponse(
            uploadResponse,
            startRequestAtMillis = startedAtMillis,
            sentBodyRequestAtMillis = sentBodyRequestAtMillis,
            receivedResponseAtMillis = completedAtMillis,
            contentLength = multipart.body.contentLength()
        )
    }

    suspend fun uploadPhoto(part: MultipartBody.Part, correlationId: String, callback: ProgressCallback? = null): UploadResponse = networkCall {
        return@networkCall api.uploadPhoto(part, mapOf(correlationIdHeaderEntry(correlationId)), callback)
    }
}
