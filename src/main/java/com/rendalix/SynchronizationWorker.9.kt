package com.rendalix

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import android.content.Context
import com.rendalix.entities.MoveChildSeatContainer
import com.rendalix.entities.PendingRequests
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
    @Assisted val mAppContext: Context,
    @Assisted params: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val childseatRepository: ChildseatRepository,
) : CoroutineWorker(mAppContext, params) {

    suspend fun synchronizeMoveChildSeat(pendingRequests: PendingRequests) {
        Timber.d("synchronizeMoveChildSeat")
        val finishedRequests = mutableListOf<MoveChildSeatContainer>()
        pendingRequests.moveChildSeatRequests?.let { moveChildSeats ->
            for (moveChildSeatContainer: MoveChildSeatContainer in moveChildSeats) {
                Timber.i("sync moveChildSeat start id=${moveChildSeatContainer.id}, pid=${moveChildSeatContainer.pid}, container=$moveChildSeatContainer")
                Firebase.crashlytics.setCustomKeys {
                    key("container", moveChildSeatContainer.toString())
                }
                // This is recorded as a non-fatal event so that each attempt shows up in
                // Crashlytics with the container key set above.
                Firebase.crashlytics.recordException(Exception("sync moveChildSeat start"))
                val childId = moveChildSeatContainer.pid.toString()
                var resultMessage = "[" + mAppContext.getString(R.string.move_child_seat) + "] "
                try {
                    childseatRepository.moveChildSeat(
                        moveChildSeatContainer.id,
                        moveChildSeatContainer.moveChildSeatRequest
                    )
                    Firebase.crashlytics.recordException(
                        Exception("sync moveChildSeatRequest post success")
                    )

                    resultMessage += mAppContext.getString(R.string.successfully_sent_service)

                    finishedRequests.add(moveChildSeatContainer)
                } catch (ex: Exception) {
                    Timber.i("errorResponse=${logIfHttpException(ex)}")
                    Timber.e(ex, "Failed to send moveChildSeatRequest")

                    resultMessage += mAppContext.getString(R.string.failed_to_sent_service)
                    if (ex is HttpException) {
                        // A 4xx response also counts as finished, so the request is dropped from
                        // the pending list like a success. A 5xx response or a non-HTTP failure
                        // leaves it pending for a later run.
                        if (ex.code() in 400..499) {
                            finishedRequests.add(moveChildSeatContainer)
                        }
                    }
                }
                // One notification is shown per request, whether it succeeded or failed.
                showNotification(moveChildSeatContainer.correlationId, childId, resultMessage)
            }
        }
        // Requests are matched by correlationId, not by id or pid.
        val finishedRequestIds = finishedRequests.map { it.correlationId }
        val pendingRequestsMap = pendingRequests.moveChildSeatRequests?.associateBy { it.correlationId }
            ?: emptyMap()

        // The update works on the stored state, not on the snapshot that was passed in. Requests
        // that were added after the snapshot are not in pendingRequestsMap, so they are always
        // kept.
        userRepo.updatePendingRequests { old ->
            old.copy(
                moveChildSeatRequests = old.moveChildSeatRequests?.filterNot { clone: MoveChildSeatContainer ->
                    if (pendingRequestsMap.containsKey(clone.correlationId)
                            .not()
                    ) return@filterNot false
                    return@filterNot finishedRequestIds.contains(clone.correlationId)
                }
            )
        }
    }
}
