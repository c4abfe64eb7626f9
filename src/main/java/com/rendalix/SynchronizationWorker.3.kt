package com.rendalix

import android.content.Context
import androidx.core.os.bundleOf
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.AddChildSeatContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
  @Assisted context: Context,
  @Assisted workerParams: WorkerParameters,
  val userRepo: PendingRequestsRepository,
  val childseatRepository: ChildseatRepository,
) : CoroutineWorker(context, workerParams) {

  fun sendEvent(event: AnalyticsEvent) {
    Timber.v("sendEvent: event=$event")
    val analytics = Firebase.analytics
    analytics.logEvent(
      event.getName(),
      bundleOf(
        *event.toParamMap().map { it.key to it.value }.toTypedArray()
      )
    )
  }

  suspend fun showNotification(
    id: String,
    title: String,
    description: String,
    group: String? = null,
    category: String? = null,
    progress: Pair<Int, Int>? = null,
    priority: Int = 0,
  ) {
    // The notification is posted on the main thread, whatever dispatcher the worker runs on.
    withContext(Dispatchers.Main) {
      _showNotification(id, title, description, group, category, progress, priority)
    }
  }

  /**
   * Always reports success, even when single requests fail, because failed requests stay in the
   * pending store and are retried on a later run. The steps run one after another against the same
   * snapshot.
   */
  suspend fun synchronize(): Result {
    Timber.d("synchronize")
    val pendingRequests = userRepo.pendingRequestsLocalDataSource.getPendingRequests()

    if (pendingRequests.isEmpty()) {
      Timber.d("no pending requests")
      return Result.success()
    }

    synchronizeCheckIns(pendingRequests)
    synchronizeMovements(pendingRequests)
    synchronizeServices(pendingRequests)
    synchronizeBuffers(pendingRequests)
    synchronizeRentChildSeats(pendingRequests)
    synchronizeEndRentChildSeats(pendingRequests)
    synchronizeMaintainChildSeats(pendingRequests)
    synchronizeRemoveChildSeat(pendingRequests)
    synchronizeAddChildSeat(pendingRequests)
    synchronizeMoveChildSeat(pendingRequests)

    synchronizeSpecialServices(pendingRequests)
    synchronizeCustomServices(pendingRequests)
    synchronizeNewDamages(pendingRequests)
    synchronizeOperatingFluids(pendingRequests)

    return Result.success()
  }

  suspend fun synchronizeAddChildSeat(pendingRequests: PendingRequests) {
    Timber.d("synchronizeAddChildSeat")
    val sent = mutableListOf<AddChildSeatContainer>()
    pendingRequests.addChildSeatRequests?.forEach { container ->
      Timber.i("sync AddChildSeat start, pid=${container.pid}, container=$container")

      Firebase.crashlytics.run {
        setCustomKeys {
          key("container", container.toString())
        }
        recordException(Exception("sync RemoveChild start"))
      }

      val logCode = container.pid.toString()
      var logMessage =
        "[${applicationContext.getString(R.string.add_new_child_seat)}] "
      try {
        childseatRepository.addChildSeat(container.addChildSeatRequest)
        Firebase.crashlytics.recordException(Exception("sync addChildSeatRequest post success"))

        logMessage += applicationContext.getString(R.string.successfully_sent_service)

        // Only entries in this list are removed from the pending store; any other failure leaves
        // the request queued for a later run.
        sent.add(container)
      } catch (errorResponse: Exception) {
        Timber.i("errorResponse=${logIfHttpException(errorResponse)}")
        Timber.e(errorResponse, "Failed to send addChildSeatRequest")
        logMessage += applicationContext.getString(R.string.failed_to_sent_service)
        // Client errors will not succeed on retry, so the request is dropped as well
        if (errorResponse is HttpException && errorResponse.code() in (400..499)) {
          sent.add(container)
        }
      }
      showNotification(container.correlationId, logCode, logMessage)
    }
    val toRemoveIds = sent.map { it.correlationId }
    // A null list gives an empty map, so nothing in the stored list matches and nothing is
    // removed.
    val pendingRequestsMap = (pendingRequests.addChildSeatRequests ?: emptyList()).associateBy { it.correlationId }
    userRepo.updatePendingRequests { old ->
      old.copy(
        addChildSeatRequests = old.addChildSeatRequests?.filterNot {
          // Removes an entry only if the stored container still equals the one sent, so a
          // container changed under the same correlationId since the snapshot stays pending for
          // the next run.
          it.correlationId in toRemoveIds && pendingRequestsMap[it.correlationId] == it
        }
      )
    }
  }
}
