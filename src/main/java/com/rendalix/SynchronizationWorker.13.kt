package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.RemoveChildSeatContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import retrofit2.HttpException
import timber.log.Timber

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userRepo: PendingRequestsRepository,
    private val childseatRepository: ChildseatRepository,

    ) : CoroutineWorker(appContext, workerParams) {

    suspend fun synchronizeRemoveChildSeat(pendingRequests: PendingRequests) {
        Timber.d("synchronizeRemoveChildSeat")
        val successfullyRequests = mutableListOf<RemoveChildSeatContainer>()
        // A null list sends nothing, and the update below then keeps every stored entry.
        pendingRequests.removeChildSeatRequests?.forEach {
            Timber.i("sync RemoveChild start id=${it.id}, pid=${it.pid}, container=$it")
            Firebase.crashlytics.setCustomKeys {
                key("sync_remove_child_seat_id", it.id)
                key("sync_remove_child_seat_pid", it.pid)
                key("sync_remove_child_seat_model", it.removeChildSeatRequest.model)
                key("sync_remove_child_seat_device_model", it.removeChildSeatRequest.deviceModel)
                key("sync_remove_child_seat_device_product", it.removeChildSeatRequest.deviceProduct)
                key("sync_remove_child_seat_device_hardware", it.removeChildSeatRequest.deviceHardware)
                key("sync_remove_child_seat_device_name", it.removeChildSeatRequest.deviceName)
                key("sync_remove_child_seat_device_os_version", it.removeChildSeatRequest.deviceOsVersion)
            }
            // Non-fatal report carrying the custom keys set above; the keys are overwritten for
            // each request, so each report reflects the current one.
            Firebase.crashlytics.recordException(Exception("sync removeChildSeat start"))
            val pid = it.pid.toString()
            var notificationContent =
                "[" + applicationContext.getString(R.string.remove_from_stock) + "] "
            // The try yields null on success and the caught exception on failure.
            val response = try {
                childseatRepository.removeChildSeat(it.id, it.removeChildSeatRequest)
                Firebase.crashlytics.recordException(Exception("sync removeChildSeatRequest post success"))
                notificationContent += applicationContext.getString(R.string.successfully_sent_service)
                successfullyRequests.add(it)
                null
            } catch (e: Exception) {
                e
            }
            if (response != null) {
                Timber.i("errorResponse=${logIfHttpException(response)}")
                Timber.e(response, "Failed to send removeChildSeatRequest")
                notificationContent += applicationContext.getString(R.string.failed_to_sent_service)
                // A 4xx response also removes the request from the pending list
                if (response is HttpException) {
                    // A 4xx means the server rejected the request itself, so resending it would
                    // not help; 5xx and network failures stay pending.
                    if (response.code() in 400..499) {
                        successfullyRequests.add(it)
                    }
                }
            }
            // Shown for every request, successful or not, under its correlationId.
            showNotification(
                it.correlationId,
                pid, notificationContent,
            )
        }

        val isClearSucceed = successfullyRequests.map { it.correlationId }
        val requestsMap = (pendingRequests.removeChildSeatRequests ?: emptyList()).associateBy { it.correlationId }
        userRepo.updatePendingRequests {
            it.copy(
                removeChildSeatRequests = it.removeChildSeatRequests?.filter {
                    // Entries added after this snapshot are not in requestsMap and are kept, so
                    // requests queued during the sync are not lost.
                    if (requestsMap[it.correlationId] == null) return@filter true
                    // A snapshot entry is dropped only after it was sent successfully or rejected
                    // with a 4xx; any other failure leaves it for the next run.
                    !isClearSucceed.contains(it.correlationId)
                }
            )
        }
    }
}
