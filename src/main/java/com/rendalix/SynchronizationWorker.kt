/*
 * Runs as a WorkManager coroutine worker that sends the requests the app queued in
 * PendingRequestsRepository. synchronize reads one snapshot and passes it through a fixed sequence
 * of per-type steps. Each step uploads photos still stored as local paths through uploadPhoto,
 * writes the returned server ids into the snapshot's containers in place, posts the request, shows
 * a notification keyed by correlationId and merges the containers back into storage by
 * correlationId. Requests that are sent or rejected with a 4xx leave the pending list, and the
 * rest wait for the next run. doWork defers while another sync runs and afterwards re-enqueues a
 * 30-minute periodic sync.
 */
package com.rendalix

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.getSystemService
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.concurrent.futures.await
import androidx.work.workDataOf
import com.example.network.ProgressCallback
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.rendalix.entities.AddChildSeatContainer
import com.rendalix.entities.CheckInContainer
import com.rendalix.entities.CustomServiceContainer
import com.rendalix.entities.DamageContainer
import com.rendalix.entities.EndRentChildSeatContainer
import com.rendalix.entities.MaintainChildSeatContainer
import com.rendalix.entities.MoveChildSeatContainer
import com.rendalix.entities.MovementContainer
import com.rendalix.entities.OperatingFluidsContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.RemoveChildSeatContainer
import com.rendalix.entities.RentChildSeatContainer
import com.rendalix.entities.ServiceContainer
import com.rendalix.entities.SpecialServiceContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.response.FlowEntity
import com.rendalix.repositories.api.response.UploadResponse
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.ServiceType
import com.rendalix.test.titleResId
import com.rendalix.views.PostProcessor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pl.velrabex.imageprocessing.formatBytesToHumanReadable
import retrofit2.HttpException
import timber.log.Timber

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted private val mAppContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    val userRepo: PendingRequestsRepository,
    val apiRepository: LegacyApiRepository,
    val childseatRepository: ChildseatRepository,
    val photoRepository: PhotoRepository
) : CoroutineWorker(mAppContext, workerParams) {


    /**
     * Shows upload progress for one buffer request on the notification keyed by its correlationId,
     * so each call replaces the previous one instead of adding another. imagesSent is the counter
     * shared with the upload callbacks, which increment it before calling here. With 2 of 5 photos
     * sent, the text is "[service] 2/5" followed by the uploading string, and the bar is drawn at
     * 2 of 5. group carries the plate or VIN chosen in synchronizeBuffers.
     */
    fun updateBufferNotification(
        container: ServiceContainer,
        title: String,
        serviceName: String,
        imagesSent: Ref.IntRef,
        total: Int,
        group: String?
    ) {
        _showNotification(
            id = container.correlationId,
            title = title,
            description = "[$serviceName] ${imagesSent.element}/$total " +
                applicationContext.getString(R.string.uploading),
            group = group,
            progress = Pair(total, imagesSent.element)
        )
    }

    // Persists the current state of the buffer container while its photos are uploaded
    fun updateBufferContainer(toRemove: List<ServiceContainer>, container: ServiceContainer) {
        // runBlocking is needed because this is called from the non-suspending upload callback. It
        // blocks the worker's current thread until the repository write has finished, so the new
        // photo id is stored before the caller deletes the local file.
        runBlocking {
            // Buffers already sent earlier in this run are dropped, and the stored entry with this
            // correlationId is replaced by the in-memory container, which now holds the server id
            // of the photo just uploaded. The one-entry map means no other stored buffer is
            // touched.
            userRepo.updatePendingRequests { old ->
                removeBufferRequestsById(
                    toRemove.map { it.correlationId },
                    mapOf(container.correlationId to container),
                    old
                )
            }
        }
    }

    /**
     * Runs once per photo upload of a buffer request, with the upload's result. On success it
     * writes the server id over the local path at the same index, advances the shared counter,
     * refreshes the notification, persists the container and only then deletes the local file.
     * Persisting first means a run stopped midway leaves either the path with its file still
     * present or the stored id, not a path whose file is gone. On failure only the throwable is
     * collected.
     */
    fun onBufferPhotoUploaded(
        container: ServiceContainer,
        photo: IndexedValue<String>,
        imagesSent: Ref.IntRef,
        toRemove: List<ServiceContainer>,
        title: String,
        serviceName: String,
        total: Int,
        group: String?,
        imageThrowables: MutableList<Throwable>,
        result: kotlin.Result<UploadResponse>
    ) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                // photos cannot be null here, because this index came from iterating the same list
                // in synchronizeBuffers.
                container.serviceRequest.photos!![photo.index] = response.id
                imagesSent.element++
                updateBufferNotification(container, title, serviceName, imagesSent, total, group)
                updateBufferContainer(toRemove, container)
                File(photo.value).delete()
            }
        } else {
            // Each failed photo adds one throwable. Their count appears in the
            // failed_to_sent_photos message, and a non-empty list keeps synchronizeBuffers from
            // posting this request.
            result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }
    }

    /**
     * Check-in variant of the progress notification. It goes through the suspending
     * showNotification, which switches to the main dispatcher, whereas the buffer and custom
     * service variants call _showNotification on the current thread. The progress pair is (total,
     * sent): for example (6, 4) draws the bar at four of six images.
     */
    suspend fun updateCheckInNotification(
        container: CheckInContainer,
        serviceName: String,
        imagesSent: Ref.IntRef,
        total: Int,
        title: String,
        group: String?
    ) {
        showNotification(
            id = container.correlationId,
            title = title,
            description = "[$serviceName] ${imagesSent.element}/$total " +
                applicationContext.getString(R.string.uploading),
            group = group,
            category = "progress",
            progress = Pair(total, imagesSent.element)
        )
    }

    // Persists the current state of the check-in container while its photos are uploaded
    fun saveCheckInState(pendingRequestChecked: List<CheckInContainer>, checkInContainer: CheckInContainer) {
        // Called from the non-suspending onSuccess blocks of the check-in uploads and once more
        // after the post. runBlocking blocks the caller until the write completes, so the stored
        // ids are in place before a file is deleted.
        runBlocking {
            // Drops every check-in already listed in pendingRequestChecked, meaning sent or
            // rejected with a 4xx. It also swaps in the in-memory container for its stored copy,
            // so the photo ids uploaded so far are kept if the run stops.
            userRepo.updatePendingRequests { old ->
                val requests = (old.checkInRequests ?: emptyList())
                    .filterNot { request -> pendingRequestChecked.any { it.correlationId == request.correlationId } }
                    .map { if (it.correlationId == checkInContainer.correlationId) checkInContainer else it }

                // The filtered list is built before clearing because it is derived from the same
                // list. The stored list object is then refilled in place and the same
                // PendingRequests instance is returned. When checkInRequests is null, both calls
                // are skipped and nothing changes.
                old.checkInRequests?.clear()
                old.checkInRequests?.addAll(requests)
                old
            }
        }
    }

    /**
     * Progress notification for a custom service. No group is passed, so the default group and
     * category of _showNotification apply. The counter is read at call time, for example 3/4 after
     * three of four photos are stored.
     */
    fun updateCustomServiceNotification(
        container: CustomServiceContainer,
        title: String,
        serviceName: String,
        imagesSent: Ref.IntRef,
        total: Int
    ) {
        _showNotification(
            id = container.correlationId,
            title = title,
            description = "[$serviceName] ${imagesSent.element}/$total " +
                applicationContext.getString(R.string.uploading),
            progress = Pair(total, imagesSent.element)
        )
    }

    // Persists the current state of the custom service container while its photos are uploaded
    fun updateCustomServiceContainer(toRemove: List<CustomServiceContainer>, container: CustomServiceContainer) {
        // Blocks the calling upload callback until the custom service list is rewritten. The
        // rewrite drops the containers in toRemove and stores this container with its current
        // photo ids.
        runBlocking {
            userRepo.updatePendingRequests { old ->
                removeCustomServicesById(
                    toRemove.map { it.correlationId },
                    mapOf(container.correlationId to container),
                    old
                )
            }
        }
    }

    /**
     * Custom service counterpart of onBufferPhotoUploaded. On success it replaces the path with
     * the server id, bumps the counter, notifies, persists through removeCustomServicesById and
     * then deletes the local file. On failure the throwable is collected for the caller.
     */
    fun onCustomServicePhotoUploaded(
        container: CustomServiceContainer,
        photo: IndexedValue<String>,
        imagesSent: Ref.IntRef,
        toRemove: List<CustomServiceContainer>,
        title: String,
        serviceName: String,
        total: Int,
        imageThrowables: MutableList<Throwable>,
        result: kotlin.Result<UploadResponse>
    ) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                container.customServiceRequest.photos[photo.index] = response.id
                imagesSent.element++
                updateCustomServiceNotification(container, title, serviceName, imagesSent, total)
                updateCustomServiceContainer(toRemove, container)
                File(photo.value).delete()
            }
        } else {
            result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }
    }


    /**
     * Builds and posts one notification. The notification id is id.hashCode(), so every call with
     * the same correlationId replaces the earlier notification instead of adding one; the
     * per-request progress and result messages rely on this. With a progress pair (max, current)
     * it shows a determinate bar and puts the description in a BigTextStyle. Without a pair, the
     * description is the plain content text.
     */
    fun _showNotification(
        id: String,
        title: String,
        description: String,
        group: String? = NOTIFICATION_GROUP_NOTIFICATIONS,
        category: String? = NOTIFICATION_CATEGORY_NOTIFICATIONS,
        progress: Pair<Int, Int>? = null,
        priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    ) {
        addNotificationChannels(mAppContext)
        Timber.d("_showNotification id=$id title=$title description=$description progress={$progress}")
        val notificationBuilder = NotificationCompat.Builder(mAppContext, "notifications_channel_id")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setPriority(priority)
            .apply {
                // Destructures the pair as (max, current), so Pair(5, 2) draws the bar at 2 of 5.
                // The elvis branch runs only when progress is null, because this let block ends
                // with setStyle, which returns the non-null builder.
                progress?.let { (progressMax, initialProgress) ->
                    setProgress(progressMax, initialProgress, false)
                    setStyle(
                        NotificationCompat.BigTextStyle().bigText(
                            description,
                        ),
                    )
                } ?: setContentText(description)

            }
        val notification = notificationBuilder.build()
        // ContextCompat.getSystemService may return null, and in that case nothing is posted.
        ContextCompat.getSystemService(mAppContext, NotificationManager::class.java)
            ?.notify(id.hashCode(), notification)
    }

    /**
     * Cancels the ongoing sync notification by notificationConfig.id. getForegroundInfo and
     * getSyncOngoingNotification use the same id, so this call removes the notification they
     * built.
     */
    fun cancelOngoingNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationConfig.id)
    }

    /**
     * Runs on Dispatchers.IO, and the steps must keep this order: defer when another sync work is
     * running, cancel the pending periodic work for a one-time run, synchronize, clear the
     * notification on the main thread, then enqueue the periodic work again. Network and storage
     * calls run here, while notification calls are switched to the main dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        Timber.d("doWork runAttemptCount=${workerParams.runAttemptCount} tags=${workerParams.tags}")

        val workManager = WorkManager.getInstance(mAppContext)
        // The tag literal equals WORK_TAG_SYNC, which periodicSync also adds to its request, so a
        // change to one must be made to both. await turns the ListenableFuture into a suspending
        // call.
        val workInfos = workManager.getWorkInfosByTag("WORK_TAG_SYNC").await()
        // Retry while another sync work is running
        if (workInfos.filter { it.id != workerParams.id }
                .any { it.state == WorkInfo.State.RUNNING }) {
            // This worker's own entry is filtered out by id because it is itself RUNNING; without
            // that filter every run would see itself and retry. Result.retry hands the work back
            // to WorkManager, so this run does not synchronize the pending list while another run
            // does.
            Timber.d("Result.retry")
            withContext(Dispatchers.Main) { cancelNotificationOnFailure() }
            return@withContext Result.retry()
        }

        Timber.d("cancel work WORK_PERIODIC_SYNC")
        // A one-time sync cancels the pending periodic sync before synchronizing, and periodicSync()
        // enqueues it again afterwards, so the next periodic run starts 30 minutes after this one
        // ends. The periodic run itself is not cancelled: it synchronizes and stays enqueued.
        if ("WORK_PERIODIC_SYNC" !in workerParams.tags) workManager.cancelUniqueWork("WORK_PERIODIC_SYNC")

        // synchronize handles errors per request and returns success once all steps finish. An
        // exception escaping it leaves doWork before the success notification handling and before
        // periodicSync re-enqueues the periodic work.
        val result = synchronize()
        Timber.d("doWork result=${result}")

        withContext(Dispatchers.Main) { cancelNotificationOnSuccess() }

        periodicSync()

        return@withContext result
    }

    /**
     * Supplies the notification that WorkManager shows when this work runs in the foreground.
     * ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC exists from API 29 (Q), so older versions pass
     * 0 as the type.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationConfig.id,
                getSyncOngoingNotification(mAppContext),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            ForegroundInfo(
                notificationConfig.id,
                getSyncOngoingNotification(mAppContext),
                0,
            )
        }
    }

    /**
     * Builds the sync notification on notificationConfig.channelId. It is marked ongoing and not
     * auto-cancelled, so it stays visible until it is cancelled in code, for example through
     * cancelOngoingNotification.
     */
    fun getSyncOngoingNotification(context: Context): Notification {
        addNotificationChannels(context)
        val notificationBuilder = NotificationCompat.Builder(
            context,
            notificationConfig.channelId,
        ).apply {
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setContentTitle(context.getString(R.string.sending_requests))
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setAutoCancel(false)
            setOngoing(true)
        }
        return notificationBuilder.build()
    }

    @Throws(IOException::class)
    fun logIfHttpException(e: java.lang.Exception): String? {
        return if (e is HttpException) {
            e.response()?.errorBody()?.string()
        } else {
            null
        }
    }

    /**
     * Enqueues the unique periodic sync, with a 30-minute period and a first run 30 minutes after
     * enqueueing, and only with a connected network. On retry, WorkManager backs off linearly in
     * steps of 10 seconds. KEEP leaves an already enqueued WORK_PERIODIC_SYNC unchanged, so a
     * periodic run calling this keeps its schedule, and only after doWork has cancelled it is a
     * new request added. Both tags are set so that doWork's running check and its tag test
     * recognise this work.
     */
    fun periodicSync() {
        Timber.d("schedule WORK_PERIODIC_SYNC")
        val workManager = WorkManager.getInstance(mAppContext)
        val synchronization =
            PeriodicWorkRequest.Builder(SynchronizationWorker::class.java, 30, TimeUnit.MINUTES)
                .setInitialDelay(30, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .addTag("WORK_PERIODIC_SYNC")
                .addTag("WORK_TAG_SYNC")
                .setConstraints(constraints)
                .build()
        workManager.enqueueUniquePeriodicWork(
            "WORK_PERIODIC_SYNC",
            ExistingPeriodicWorkPolicy.KEEP,
            synchronization,
        )
    }


  /**
   * Logs an analytics event under the event's name. The parameter map is flattened into key-value
   * pairs and packed into a Bundle with bundleOf, so each value must be of a type a Bundle can
   * hold.
   */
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

  /**
   * Suspending wrapper that posts on the main dispatcher. It passes its own defaults explicitly
   * (null group and category, and priority 0, which equals PRIORITY_DEFAULT), so the defaults
   * declared on _showNotification do not apply through this path.
   */
  suspend fun showNotification(
    id: String,
    title: String,
    description: String,
    group: String? = null,
    category: String? = null,
    progress: Pair<Int, Int>? = null,
    priority: Int = 0,
  ) {
    withContext(Dispatchers.Main) {
      _showNotification(id, title, description, group, category, progress, priority)
    }
  }

  /**
   * Reads the stored pending requests once and hands the same snapshot to every step, in this
   * fixed order. Each step mutates the containers of that snapshot as photos upload, then merges
   * them into whatever is stored at that moment, matching by correlationId. A step's failures are
   * handled per request inside it, so the following steps still run.
   */
  suspend fun synchronize(): Result {
    Timber.d("synchronize")
    val pendingRequests = userRepo.pendingRequestsLocalDataSource.getPendingRequests()

    // When the snapshot reports empty, no step runs and no notification appears.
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

  /**
   * Posts each pending add-child-seat request, which carries no photos, and shows one notification
   * per request titled with its pid. A request that succeeds or gets a 4xx is removed at the end.
   * Any other failure keeps it for the next run.
   */
  suspend fun synchronizeAddChildSeat(pendingRequests: PendingRequests) {
    Timber.d("synchronizeAddChildSeat")
    // Containers to drop from storage, meaning sent or rejected with a 4xx.
    val sent = mutableListOf<AddChildSeatContainer>()
    pendingRequests.addChildSeatRequests?.forEach { container ->
      Timber.i("sync AddChildSeat start, pid=${container.pid}, container=$container")

      // Stores the container as a custom key, then records a non-fatal exception, so each attempt
      // appears as a Crashlytics event carrying that key.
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
    // Snapshot entries by correlationId, used below to confirm that a stored entry is the one this
    // run handled.
    val pendingRequestsMap = (pendingRequests.addChildSeatRequests ?: emptyList()).associateBy { it.correlationId }
    userRepo.updatePendingRequests { old ->
      old.copy(
        addChildSeatRequests = old.addChildSeatRequests?.filterNot {
          // Removal needs both conditions: the id is in toRemoveIds, and the stored entry still
          // equals the snapshot copy. An entry rewritten in storage since the snapshot was read is
          // no longer equal, so it stays even though its id was sent. A null stored list becomes
          // an empty ArrayList.
          it.correlationId in toRemoveIds && pendingRequestsMap[it.correlationId] == it
        }?.let { ArrayList(it) } ?: arrayListOf()
      )
    }
  }


    /**
     * Sends buffer service requests. For each one, it uploads the photos still given as local
     * paths, posts the request with postBuffer only when every upload succeeded, and shows a
     * result notification. Progress is persisted after each photo through onBufferPhotoUploaded.
     * The final write drops sent or 4xx-rejected requests and stores the others with their new
     * photo ids.
     */
    suspend fun synchronizeBuffers(pendingRequests: PendingRequests) {
        val bufferRequests = pendingRequests.bufferRequests
        Timber.w("synchronizeBuffers size=${bufferRequests?.size}")
        // Buffers that leave the pending list. The upload callbacks also read this list, so their
        // progress writes drop buffers already finished earlier in the loop.
        val sentList = mutableListOf<ServiceContainer>()

        for ((index, bufferRequest) in pendingRequests.bufferRequests.orEmpty().withIndex()) {
            FirebaseCrashlytics.getInstance().log("buffers.serviceRequest[$index]=${bufferRequest.serviceRequest}")

            val service = bufferRequest.serviceRequest.service
            val vehicle = bufferRequest.flowResponse.vehicle
            // Falls back to the VIN when there is no plate. The value groups the notifications of
            // one vehicle.
            val licensePlate = vehicle.licensePlate ?: vehicle.vin
            val photoErrors = mutableListOf<Throwable>()
            val photos = bufferRequest.serviceRequest.photos
            // A null photo list counts as zero photos.
            val photoSize = photos?.size ?: 0
            val vehicleInfo = "${vehicle.licensePlate} / ${vehicle.make.name} ${vehicle.model.name}"

            // Photos whose path does not start with '/' are counted as already uploaded
            val uploadedPhotoCount = Ref.IntRef()
            uploadedPhotoCount.element = photos?.count { it[0] != '/' } ?: 0

            // The first notification shows the counter before any upload. For photos ["id7",
            // "/a.jpg", "/b.jpg"] it reads 1/3, then 2/3 and 3/3 as the two local files upload.
            updateBufferNotification(bufferRequest, vehicleInfo, service, uploadedPhotoCount, photoSize, licensePlate)

            val line = "sync service start"
            Timber.i("$line bufferRequest=${ bufferRequest.serviceRequest }")
            val flow = bufferRequest.flowResponse.flow
            Timber.i("$line flow=${flow?.toString()}")

            // bufferKeys writes the vehicle keys into the Crashlytics key builder before the start
            // event is recorded as a non-fatal exception.
            Firebase.crashlytics.setCustomKeys {
                bufferKeys(this, bufferRequest)
            }
            Firebase.crashlytics.recordException(Exception(line))

            // Uploads run one after another, because uploadPhoto suspends until it finishes. Only
            // indices whose value starts with '/' are sent, and each result goes straight to
            // onBufferPhotoUploaded.
            photos?.withIndex()?.filter { it.value[0] == '/' }?.forEach { photoPath ->
                uploadPhoto(photoPath.value, bufferRequest.correlationId, bufferRequest.site, bufferRequest.siteId) { result ->
                    onBufferPhotoUploaded(bufferRequest, photoPath, uploadedPhotoCount, sentList, vehicleInfo, service, photoSize, licensePlate, photoErrors, result)
                }
            }

            Timber.i("sync try send service bufferRequest=${ bufferRequest.serviceRequest }")

            // True when the request should leave the pending list. This includes a 4xx rejection
            // below, not only a successful post.
            var serviceSuccessful = false
            var message = "[Service $service] "
            var errorResponse: Exception? = null

            // The request is posted only when no upload failed, since a failed photo would still
            // be a local path in the request body.
            if (photoErrors.isEmpty()) {
                try {
                    apiRepository.postBuffer(bufferRequest.serviceRequest, bufferRequest.correlationId)
                    Firebase.crashlytics.recordException(Exception("sync serviceRequest post success"))
                    message += applicationContext.getString(R.string.successfully_sent_service_and_photos, photoSize)
                    serviceSuccessful = true
                } catch (ex: Exception) {
                    errorResponse = ex
                }
            } else {
                message += applicationContext.getString(R.string.failed_to_sent_photos, photoErrors.size, photoSize)
            }

            // errorResponse is set only when the post threw. When photos failed, it stays null and
            // the request simply remains pending.
            errorResponse?.let { ex ->
                Timber.i("errorResponse=${logIfHttpException(ex)}")
                Timber.e(ex, "Failed to send serviceRequest")
                message += applicationContext.getString(R.string.failed_to_sent_service)
                // Client errors (4xx) are removed from the pending list as well
                if (ex is HttpException && ex.code() in 400..499) {
                    serviceSuccessful = true
                }
            }

            // Uses the same correlationId as the progress notification, so the result text
            // replaces the progress bar.
            showNotification(bufferRequest.correlationId, vehicleInfo, message)

            if (serviceSuccessful) {
                sentList.add(bufferRequest)
            }
        }

        val sentIds = sentList.map { it.correlationId }
        val bufferRequestsById = pendingRequests.bufferRequests.orEmpty().associateBy { it.correlationId }
        // Removes the sent ids and replaces each remaining stored buffer by its snapshot object,
        // which carries the photo ids uploaded in this run. A stored buffer absent from the
        // snapshot is kept as it is.
        userRepo.updatePendingRequests { old ->
            removeBufferRequestsById(sentIds, bufferRequestsById, old)
        }

    }


    /**
     * Uploads the local photos and the signature of every pending check-in, posts the check-in
     * and shows a notification with the outcome.
     */
    @SuppressLint("StringFormatInvalid")
    @Throws(IOException::class)
    suspend fun synchronizeCheckIns(pendingRequests: PendingRequests) {
        Timber.w("synchronizeCheckIns size=${pendingRequests.checkInRequests?.size}")
        val serviceCheckIn = applicationContext.getString(R.string.service_check_in)
        // Check-ins that are finished, meaning sent or rejected with a 4xx. saveCheckInState
        // removes every listed container on each write, so once a check-in is added here the next
        // save drops it from storage.
        val forReview = ArrayList<CheckInContainer>()
        pendingRequests.checkInRequests?.forEachIndexed { _: Int, checkInContainer: CheckInContainer ->
            val vehicle = checkInContainer.flowResponse.vehicle
            // license becomes the notification title, and identifier (the plate, else the VIN)
            // becomes the group.
            val license = "${vehicle.licensePlate} / ${vehicle.make.name} ${vehicle.model.name}"
            val identifier = vehicle.licensePlate ?: vehicle.vin
            val throwable = ArrayList<Throwable>()

            // imagesCount is the total the request reports. progress starts from imageSent()
            // rather than zero, and each successful upload below adds one to it.
            val imagesCount = checkInContainer.checkInRequest.photoCount()
            val progress = Ref.IntRef()
            progress.element = checkInContainer.imageSent()

            //Crashlytics start block
            Firebase.analytics.logEvent(
                "sync_checkin_start",
                bundleOf(
                    "correlationId" to checkInContainer.correlationId.toString(),
                    "checkInRequest" to checkInContainer.checkInRequest.toString(),
                    "flow" to checkInContainer.flowResponse.flow.toString(),
                    "settings" to checkInContainer.checkInSettings.toString(),
                    "imagesCount" to imagesCount.toString(),
                    "imageSent" to checkInContainer.imageSent().toString()
                )
            )

            Timber.i("""
                        sync checkin start 
                        imagesCount=$imagesCount, 
                        imageSent=${checkInContainer.imageSent()}, 
                        checkInContainer=${checkInContainer.checkInRequest}
                        """.trimIndent())

            Timber.i("sync checkin start checkInSettings=${checkInContainer.checkInSettings}")
            val flow: FlowEntity? = checkInContainer.flowResponse.flow
            Timber.i("sync checkin start flow=${flow?.toString()}")
            Firebase.crashlytics.setCustomKeys {
                key("correlationId", checkInContainer.correlationId.toString())
                key("checkInRequest", checkInContainer.checkInRequest.toString())
                key("flow", checkInContainer.flowResponse.flow.toString())
                key("settings", checkInContainer.checkInSettings.toString())
                key("imagesCount", imagesCount.toString())
                key("imageSent", checkInContainer.imageSent().toString())
            }
            Firebase.crashlytics.recordException(Exception("sync checkin start"))
            //Crashlytics end block

            updateCheckInNotification(
                checkInContainer,
                serviceCheckIn,
                progress,
                imagesCount,
                license,
                identifier
            )

            // Photo lists are uploaded in this order: changed damages, accepted reviewed damages,
            // damages, the keyed photo map, then the signature. Each success writes the server id
            // into its list, saves the check-in, advances the counter, updates the notification
            // and deletes the file. Each failure only adds its throwable, and the loop goes on
            // with the next photo.
            checkInContainer.checkInRequest.changedDamages.forEach {
                it.photos.withIndex().filter { photo -> photo.value[0] == '/' }.forEach { photo ->
                    uploadPhoto(
                        photo.value,
                        checkInContainer.correlationId,
                        checkInContainer.site,
                        checkInContainer.siteId
                    )
                        .onSuccess { responseImage ->
                            it.photos[photo.index] = responseImage.id
                            // The save happens before the file is deleted, so storage points
                            // either at an existing file or at its server id.
                            saveCheckInState(
                                pendingRequestChecked = forReview,
                                checkInContainer = checkInContainer
                            )
                            progress.element++
                            updateCheckInNotification(
                                checkInContainer,
                                serviceCheckIn,
                                progress,
                                imagesCount,
                                license,
                                identifier
                            )
                            File(photo.value).delete()
                        }
                        .onFailure { e ->
                            throwable.add(e)
                        }
                }
            }

            checkInContainer.checkInRequest.reviewedDamages.accepted.forEach {
                it.photos.withIndex().filter { photo -> photo.value[0] == '/' }.forEach { photo ->
                    uploadPhoto(
                        photo.value,
                        checkInContainer.correlationId,
                        checkInContainer.site,
                        checkInContainer.siteId
                    )
                        .onSuccess { responseImage ->
                            it.photos[photo.index] = responseImage.id
                            saveCheckInState(
                                pendingRequestChecked = forReview,
                                checkInContainer = checkInContainer
                            )
                            progress.element++
                            updateCheckInNotification(
                                checkInContainer,
                                serviceCheckIn,
                                progress,
                                imagesCount,
                                license,
                                identifier
                            )
                            File(photo.value).delete()
                        }
                        .onFailure { e ->
                            throwable.add(e)
                        }
                }
            }


            checkInContainer.checkInRequest.damages.forEach {
                it.photos.withIndex().filter { photo -> photo.value[0] == '/' }.forEach { photo ->
                    uploadPhoto(
                        photo.value,
                        checkInContainer.correlationId,
                        checkInContainer.site,
                        checkInContainer.siteId
                    )
                        .onSuccess { responseImage ->
                            it.photos[photo.index] = responseImage.id
                            saveCheckInState(
                                pendingRequestChecked = forReview,
                                checkInContainer = checkInContainer
                            )
                            progress.element++
                            updateCheckInNotification(
                                checkInContainer,
                                serviceCheckIn,
                                progress,
                                imagesCount,
                                license,
                                identifier
                            )
                            File(photo.value).delete()
                        }
                        .onFailure { e ->
                            throwable.add(e)
                        }
                }
            }

            checkInContainer.checkInRequest.photos.forEach { entry ->
                // image is local file path
                entry.value.withIndex().filter { photo -> photo.value[0] == '/' }.forEach { photo ->
                    uploadPhoto(
                        photo.value,
                        checkInContainer.correlationId,
                        checkInContainer.site,
                        checkInContainer.siteId
                    ).onSuccess { responseImage ->

                        val photos = checkInContainer.checkInRequest.photos[entry.key] ?: emptyList()
                        // The map's list is replaced by a changed copy rather than written in
                        // place. The copy is read from the map again for every photo, so earlier
                        // replacements under the same key are kept.
                        val newList = photos.toMutableList()
                        newList[photo.index] = responseImage.id
                        checkInContainer.checkInRequest.photos[entry.key] = newList
                        saveCheckInState(
                            pendingRequestChecked = forReview,
                            checkInContainer = checkInContainer
                        )
                        progress.element++
                        updateCheckInNotification(
                            checkInContainer,
                            serviceCheckIn,
                            progress,
                            imagesCount,
                            license,
                            identifier
                        )
                        File(photo.value).delete()
                    }.onFailure { e ->
                        throwable.add(e)
                    }
                }
            }

            // A signature that does not start with '/' has already been uploaded and is left
            // alone.
            checkInContainer.checkInRequest.signature?.let { signature ->
                if (signature[0] == '/') {
                    uploadPhoto(
                        signature,
                        checkInContainer.correlationId,
                        checkInContainer.site,
                        checkInContainer.siteId
                    ).onSuccess { responseImage ->

                        checkInContainer.checkInRequest.signature = responseImage.id
                        saveCheckInState(
                            pendingRequestChecked = forReview,
                            checkInContainer = checkInContainer
                        )
                        // The save above has already stored the signature's id, so the file can go
                        // before the counter moves.
                        File(signature).delete()
                        progress.element++
                        updateCheckInNotification(
                            checkInContainer,
                            serviceCheckIn,
                            progress,
                            imagesCount,
                            license,
                            identifier
                        )
                    }.onFailure { e ->
                        throwable.add(e)
                    }
                }
            }

            Timber.i("""
                        sync try send checkin 
                        imagesCount=$imagesCount, 
                        imageSent=${checkInContainer.imageSent()}, 
                        checkInRequest=${checkInContainer.checkInRequest}
                """.trimIndent())

            var message = "[$serviceCheckIn] "
            // Any failed upload skips the post. The check-in stays pending with the ids uploaded
            // so far, and the message shows, for example, 2 failures of 8 images.
            if (throwable.isNotEmpty()) {
                message += applicationContext.getString(
                    R.string.failed_to_sent_photos, throwable.size, imagesCount
                )
            } else {
                try {
                    // A mismatch between the reported total and the sent count is only logged; the
                    // post still goes ahead.
                    if(imagesCount != checkInContainer.imageSent()) {
                        Timber.e(IllegalStateException("trying to send checkInRequest when imagesCount != imageSent()"))
                    }

                    apiRepository.postCheckIn(
                        body = checkInContainer.checkInRequest,
                        correlationId = checkInContainer.correlationId
                    )
                    //Crashlytics start block
                    Firebase.crashlytics.recordException(Exception("sync send checkin success"))
                    Firebase.analytics.logEvent(
                        "sync_checkin",
                        bundleOf(
                            "correlationId" to checkInContainer.correlationId.toString(),
                            "checkInRequest" to checkInContainer.checkInRequest.toString(),
                            "flow" to checkInContainer.flowResponse.flow.toString(),
                            "settings" to checkInContainer.checkInSettings.toString(),
                            "imagesCount" to imagesCount.toString(),
                            "imageSent" to checkInContainer.imageSent().toString()
                        )
                    )
                    //Crashlytics end block
                    message += applicationContext.getString(
                        R.string.successfully_sent_service_and_photos, imagesCount
                    )
                    forReview.add(checkInContainer)
                } catch (e: Exception) {
                    Timber.i("errorResponse=${logIfHttpException(e)}")
                    Timber.e(e, "Failed to send checkInRequest")
                    message += applicationContext.getString(R.string.failed_to_sent_check_in)
                    // A 4xx response is treated as final, so the check-in is dropped just like a
                    // sent one.
                    if(e is HttpException && e.code() in 400..499) {
                        forReview.add(checkInContainer)
                    }
                }
            }
            // Runs for every check-in, sent or not. It is the only place a finished check-in
            // leaves storage, since this method has no bulk write after the loop.
            saveCheckInState(pendingRequestChecked = forReview, checkInContainer = checkInContainer)
            // The category is "status" when the check-in left the pending list and "err" when it
            // stays.
            val status = if (forReview.contains(checkInContainer)) "status" else "err"
            showNotification(checkInContainer.correlationId, license, message, identifier, status)
        }
    }


    /**
     * Sends custom service requests with their photos. Progress notifications are launched in
     * separate IO coroutines. The pending list is written once at the end, dropping the containers
     * in containersToDelete and storing the others with the ids uploaded in this run.
     */
    @Throws(IOException::class)
    suspend fun synchronizeCustomServices(pendingRequests: PendingRequests)
    {
        Timber.w("synchronizeCustomServices size=${pendingRequests.customServiceRequests?.size}")
        // Can hold the same container more than once, for example after two 4xx photo failures;
        // only the ids are compared later, so duplicates have no further effect.
        val containersToDelete = mutableListOf<CustomServiceContainer>()
        pendingRequests.customServiceRequests?.forEachIndexed { i, container ->
            FirebaseCrashlytics.getInstance()
                .log("service.customServiceRequests[$i]=${container.customServiceRequest}")
            val title = mAppContext.getString(R.string.custom_service)
            val photoErrors = mutableListOf<String?>()
            val photos = container.customServiceRequest.photos
            // For example, photos ["a1", "/b", "/c"] start at 1 of 3 saved.
            val photosAmount = photos.size
            // Photos not starting with '/' are already uploaded
            var photoLastSavedCount = photos.count { photo -> photo[0] != '/' }
            // Update notification
            val callNotificationMessage = "[$title] ${mAppContext.getString(R.string.client)} ${container.client}"
            // Fire-and-forget: each call launches a coroutine outside the worker's scope and
            // returns at once. The message is built when that coroutine runs, so it shows
            // photoLastSavedCount at that moment, which can be later than the call.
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
                        // The server id replaces the path, so a later run counts this photo as
                        // uploaded and skips it. The changed list reaches storage only through
                        // pendingRequestsMap below.
                        container.customServiceRequest.photos[indexedPhoto.index] = it.id
                        // For ["a1", "/b", "/c"], the count goes from 1 to 2 to 3 as the two local
                        // files upload.
                        photoLastSavedCount++
                        updateNotification()
                    }.onFailure { throwable ->
                        if (throwable is HttpException && throwable.code() in 400..499)
                            // A 4xx on a photo marks the container for removal even though it is
                            // not posted this run. The photo error added just below still blocks
                            // the post.
                            containersToDelete.add(container)
                        // Throwables that are not Exceptions are wrapped so that
                        // logIfHttpException accepts them. The entry is null for anything but an
                        // HttpException with a body, and a null entry still counts as one failure
                        // in photoErrors.size.
                        val error = logIfHttpException(throwable as? Exception ?: Exception(throwable))
                        photoErrors.add(error)
                    }
                }
            }

            // Post the custom service request
            Timber.i("sync try send customServiceRequest=${container.customServiceRequest}")
            // One expression chooses the final text. The request is posted only when no photo
            // failed, and otherwise the failed-photos message is used. A successful post or a 4xx
            // adds the container to containersToDelete.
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
                                containersToDelete.add(container)
                        }
                    }
                else mAppContext.getString(R.string.failed_to_sent_photos, photoErrors.size, photosAmount)
            showNotification(container.correlationId, callNotificationMessage, notificationEndMessage)
        }

        // Delete from userRepo, keep the updated entries of the others
        val containersToDeleteIds = containersToDelete.map { container -> container.correlationId }
        // Snapshot objects replace the stored entries by id, so photo ids uploaded in this run
        // reach storage even for containers that stay pending.
        val pendingRequestsMap = (pendingRequests.customServiceRequests ?: emptyList()).associateBy { it.correlationId }
        userRepo.updatePendingRequests { pReq ->
            val orderList = pReq.customServiceRequests
                ?.filter { pR -> pR.correlationId !in containersToDeleteIds }
                ?.map { pR -> pendingRequestsMap[pR.correlationId] ?: pR }
            pReq.copy(customServiceRequests = orderList?.let { ArrayList(it) } ?: arrayListOf())
        }
    }


    // Uploads the local photos of each pending end-rent child seat request, sends the request,
    // posts a notification for each one, then updates the pending requests and deletes the
    // uploaded files.
    suspend fun synchronizeEndRentChildSeats(pendingRequests: PendingRequests) {
        Timber.d("synchronizeEndRentChildSeats")

        val toRemovePhotoRentChildSeats = mutableListOf<EndRentChildSeatContainer>()
        // Collected across all containers and deleted only after the final write, which stores the
        // server ids. Storage therefore does not point at a local path whose file is already gone.
        val photosToDelete = mutableListOf<String>()

        (pendingRequests.endRentChildSeatRequests ?: listOf()).forEach {
            // Reset for each container, so a failed photo blocks only its own request.
            val failedEndRentChildSeatPhotos = mutableListOf<String>()
            Timber.i("sync RentChild start id=${it.id}, pid=${it.pid}, container=$it")
            Firebase.crashlytics.setCustomKeys {
                key("pid", it.pid.toString())
                key("rentId", it.id.toString())
            }
            Firebase.crashlytics.recordException(Exception("sync RentChild start"))

            val photos = it.endRentChildSeatRequest.photos
            val photosCount = photos.size
            // Only local file paths still need to be uploaded
            photos.withIndex()
                .filter { (_, value) ->
                    value[0] == '/'
                }
                .forEach { indexedValue ->
                    uploadPhoto(
                        indexedValue.value,
                        it.correlationId,
                        it.site,
                        it.siteId
                    ) { result ->
                        if (result.isSuccess) {
                            // getOrThrow cannot throw here, because isSuccess was checked first.
                            it.endRentChildSeatRequest.photos[indexedValue.index] = result.getOrThrow().id
                            photosToDelete.add(indexedValue.value)
                        } else {
                            Timber.w("sync RentChild photo upload failed id=${it.id}, index=${indexedValue.index}")
                            failedEndRentChildSeatPhotos.add(indexedValue.value)
                        }
                    }
                }

            Timber.i("sync try send endRentChildSeatRequest=${it.endRentChildSeatRequest}")

            // The notification is titled with the pid and keyed by correlationId.
            val pid = it.pid.toString()
            var message = "[${applicationContext.getString(R.string.finish_rent)}] "

            // The end-rent request is sent only when all of its local photos were uploaded, since
            // a failed one would still be a path in the body.
            if (failedEndRentChildSeatPhotos.isEmpty()) {
                try {
                    childseatRepository.endRentChildSeat(
                        it.id,
                        it.endRentChildSeatRequest
                    )
                    Firebase.crashlytics.recordException(Exception("sync endRentChildSeatRequest post success"))
                    message += applicationContext.getString(
                        R.string.successfully_sent_service_and_photos,
                        photosCount
                    )

                    toRemovePhotoRentChildSeats.add(it)
                } catch (e: Exception) {
                    Timber.i("errorResponse=${logIfHttpException(e)}")
                    Timber.e(e, "Failed to send endRentChildSeat")
                    message += applicationContext.getString(R.string.failed_to_sent_service)
                    // Client errors will not succeed on retry, so the request is dropped
                    if (e is retrofit2.HttpException && e.code() in 400..499) {
                        toRemovePhotoRentChildSeats.add(it)
                    }
                }
            } else {
                message += applicationContext.getString(
                    R.string.failed_to_sent_photos,
                    failedEndRentChildSeatPhotos.size,
                    photosCount
                )
            }
            showNotification(it.correlationId, pid, message)
        }

        val toRemoveIds = toRemovePhotoRentChildSeats.map { it.correlationId }
        val pendingRequestsMap = (pendingRequests.endRentChildSeatRequests ?: emptyList())
            .associateBy { it.correlationId }
        // Sent and 4xx-rejected ids are dropped. Remaining stored entries are replaced by their
        // snapshot objects, which carry the photo ids uploaded here.
        userRepo.updatePendingRequests { old ->
            old.copy(
                endRentChildSeatRequests = old.endRentChildSeatRequests
                    ?.filterNot { it.correlationId in toRemoveIds }
                    ?.map { pendingRequestsMap[it.correlationId] ?: it }?.let { ArrayList(it) } ?: arrayListOf()
            )
        }

        photosToDelete.forEach { path ->
            File(path).delete()
        }
    }



    /**
     * Uploads the local photos of each pending put-on-stock request, sends it with
     * maintainChildSeat when none failed, and notifies per request with the pid as title. Sent or
     * 4xx-rejected requests are dropped in one write after the loop. The others are stored with
     * the photo ids uploaded in this run.
     */
    suspend fun synchronizeMaintainChildSeats(pendingRequests: PendingRequests) {
        Timber.d("synchronizeMaintainChildSeats")
        // Containers that are removed from the pending requests afterwards
        val handled = ArrayList<MaintainChildSeatContainer>()
        val failedPhotos: MutableList<String> = ArrayList()

        val requests = pendingRequests.maintainChildSeatRequests
        if (requests != null) {
            for (container in requests) {
                // failedPhotos is declared outside the loop but cleared here, so the failures of
                // one container do not block the next.
                failedPhotos.clear()
                Timber.i("sync MaintainChild start id=${container.id}, pid=${container.pid}, container=$container")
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
                            container.maintainChildSeatRequest.photos[photo.index] = url.id
                        }.onFailure {
                            failedPhotos.add(photo.value)
                        }
                    }
                }

                Timber.i("sync try send maintainChildSeatRequest=${container.maintainChildSeatRequest}")
                val title = container.pid.toString()
                var message = "[" + applicationContext.getString(R.string.put_on_stock) + "] "
                // For example, with 3 photos of which 1 failed, the message reports 1 failure of 3
                // and the request stays pending.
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
                            if (code in 400..499) {
                                handled.add(container)
                            }
                        }
                    }
                } else {
                    message += applicationContext.getString(R.string.failed_to_sent_photos, failedPhotos.size, photoCount)
                }

                showNotification(container.correlationId, title, message)

                // Files are deleted right after this container's notification, while the pending
                // list itself is written once after the loop.
                for (path in filesToDelete) {
                    File(path).delete()
                }
            }
        }

        val toRemoveIds = handled.map { it.correlationId }
        val pendingRequestsMap = (pendingRequests.maintainChildSeatRequests ?: emptyList())
            .associateBy { it.correlationId }
        userRepo.updatePendingRequests { old ->
            old.copy(
                maintainChildSeatRequests = old.maintainChildSeatRequests
                    ?.filterNot { it.correlationId in toRemoveIds }
                    ?.map { pendingRequestsMap[it.correlationId] ?: it }?.let { ArrayList(it) } ?: arrayListOf()
            )
        }
    }


    /**
     * Sends each pending move request, which carries no photos, and shows one notification per
     * request titled with the pid. Successful and 4xx-rejected requests are removed at the end.
     */
    suspend fun synchronizeMoveChildSeat(pendingRequests: PendingRequests) {
        Timber.d("synchronizeMoveChildSeat")
        val finishedRequests = mutableListOf<MoveChildSeatContainer>()
        pendingRequests.moveChildSeatRequests?.let { moveChildSeats ->
            for (moveChildSeatContainer: MoveChildSeatContainer in moveChildSeats) {
                Timber.i("sync moveChildSeat start id=${moveChildSeatContainer.id}, pid=${moveChildSeatContainer.pid}, container=$moveChildSeatContainer")
                Firebase.crashlytics.setCustomKeys {
                    key("container", moveChildSeatContainer.toString())
                }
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
                        if (ex.code() in 400..499) {
                            finishedRequests.add(moveChildSeatContainer)
                        }
                    }
                }
                showNotification(moveChildSeatContainer.correlationId, childId, resultMessage)
            }
        }
        val finishedRequestIds = finishedRequests.map { it.correlationId }
        val pendingRequestsMap = pendingRequests.moveChildSeatRequests?.associateBy { it.correlationId }
            ?: emptyMap()

        // Only entries present in the snapshot can be removed, so a stored entry whose
        // correlationId the snapshot lacks is kept, as is any unfinished one. Unlike the steps
        // that upload photos, kept entries are stored as they are rather than replaced by snapshot
        // objects.
        userRepo.updatePendingRequests { old ->
            old.copy(
                moveChildSeatRequests = old.moveChildSeatRequests?.filterNot { clone: MoveChildSeatContainer ->
                    if (pendingRequestsMap.containsKey(clone.correlationId)
                            .not()
                    ) return@filterNot false
                    return@filterNot finishedRequestIds.contains(clone.correlationId)
                }?.let { ArrayList(it) } ?: arrayListOf()
            )
        }
    }








    /**
     * Posts each pending movement request, which carries no photos. It shows an uploading
     * notification and then the result under the same id, so the result replaces it. Unlike the
     * other steps, it writes the pending list inside the loop, once per movement.
     */
    suspend fun synchronizeMovements(pendingRequests: PendingRequests) {
        Timber.w("synchronizeMovements size=" + pendingRequests.movementRequests?.size)

        var serviceSale = applicationContext.getString(R.string.service_movement)
        // Grows over the whole loop and is used by every write below.
        val forRemoval = mutableListOf<MovementContainer>()

        pendingRequests.movementRequests?.forEachIndexed { index, movement ->

            Timber.i("sync movement start flow=${movement.flowResponse.flow}")
            Timber.i("sync movement start movementRequest=${movement.movementRequest}")

            Firebase.crashlytics.setCustomKeys {
                // with(VehicleEntity) brings VehicleEntity's companion into scope so that its
                // vehicleKeys extension can be called on the key builder.
                with(VehicleEntity) { vehicleKeys(movement.flowResponse.vehicle) }
            }

            val vehicle: VehicleEntity = movement.flowResponse.vehicle
            var subtext: String =
                vehicle.licensePlate + " / " + vehicle.make.name + " " + vehicle.model.name

            val correlationId = movement.correlationId
            // The plate, or the VIN when there is no plate, groups the notifications of one
            // vehicle.
            val retailerVehicleId = vehicle.licensePlate ?: vehicle.vin

            showNotification(
                id = correlationId,
                description = "[" + serviceSale + "] " + applicationContext.getString(R.string.uploading),
                title = subtext,
                group = retailerVehicleId
            )

            Timber.d("movement.movementRequest[$index]=${movement.movementRequest}")
            val endResult: String

            // The try expression yields the result text. A successful postMovement and a 4xx both
            // add the movement to forRemoval.
            endResult = try {
                apiRepository.postMovement(movement.movementRequest, correlationId)
                Firebase.crashlytics.recordException(Exception("sync movementRequest post success"))
                forRemoval.add(movement)
                "[" + serviceSale + "] " + applicationContext.getString(R.string.successfully_sent_movement)
            } catch (e: Exception) {
                Timber.i("errorResponse=" + logIfHttpException(e))
                Timber.e(e, "Failed to send movementRequest")
                // requests rejected with a 4xx status are dropped from the pending requests
                if (e is HttpException && e.code() in 400 until 500) {
                    forRemoval.add(movement)
                }
                "[" + serviceSale + "] " + applicationContext.getString(R.string.failed_to_sent_movement)
            }

            // response back showing result
            showNotification(
                id = correlationId,
                description = endResult,
                title = subtext,
                group = retailerVehicleId
            )

            // remove processed pending requests
            val toRemoveIds = forRemoval.map { it.correlationId }
            val pendingRequestsMap = (pendingRequests.movementRequests ?: emptyList())
                .associateBy { it.correlationId }
            // Because forRemoval accumulates, each write removes every movement finished so far,
            // so a run stopped midway keeps the earlier removals. Stored entries are not replaced
            // by snapshot objects here, since movements have no photos to update.
            userRepo.updatePendingRequests { old ->
                old.copy(
                    movementRequests = old.movementRequests
                        ?.filterNot {
                            it.correlationId in toRemoveIds && pendingRequestsMap.containsKey(it.correlationId)
                        }
                        ?.let { ArrayList(it) } ?: arrayListOf()
                )
            }
        }
    }



  /**
   * Uploads the local photos of each new damage and reports progress through setProgressAsync
   * rather than a notification. It posts the damage with postDamage when no photo failed and shows
   * the result notification. Damages that are posted, rejected with a 4xx, or whose every photo
   * failed to upload are removed in one write at the end.
   */
  private suspend fun synchronizeNewDamages(pendingRequests: PendingRequests) {
    Timber.w("synchronizeNewDamages size=${pendingRequests.damageRequests?.size}")
    val damagesToRemove = mutableListOf<DamageContainer>()
    pendingRequests.damageRequests?.forEachIndexed { i, damageContainer ->
      FirebaseCrashlytics.getInstance()
        .log("service.synchronizeNewDamages[$i]=$damageContainer")
      val notificationTypeAsString = applicationContext.getString(R.string.new_damage)
      val totalPhotos = damageContainer.damage.photos.size
      // Starts as the total, is then set to the number of photos that are no longer local paths,
      // and drops by one after each upload attempt, whether it succeeds or fails.
      var photosToUpload = totalPhotos
      val currentMake = damageContainer.vehicleEntity.make.name
      val currentModel = damageContainer.vehicleEntity.model.name
      val currentPlate = damageContainer.vehicleEntity.licensePlate
      val notificationTitle =
        "[$notificationTypeAsString] $currentPlate / $currentMake $currentModel"

      // Photos not starting with '/' are no longer local files
      photosToUpload = damageContainer.damage.photos.count { it[0] != '/' }

      // Publishes the upload progress of this damage
      fun updateNotification() {
        // setProgressAsync publishes these values as the progress data of this WorkInfo, which
        // observers of the work can read. It does not post a notification itself.
        setProgressAsync(
          workDataOf(
            "correlationId" to damageContainer.correlationId,
            "title" to notificationTitle,
            "type" to notificationTypeAsString,
            "remaining" to photosToUpload,
            "total" to totalPhotos
          )
        )
      }

      updateNotification()

      val photosIndexedToUpload =
        damageContainer.damage.photos.withIndex().filter { it.value[0] == '/' }
      val photosFailed = mutableListOf<IndexedValue<String>>()
      for (indexedPhoto in photosIndexedToUpload) {
        val photoPath = indexedPhoto.value
        uploadPhoto(
          photoPath,
          damageContainer.correlationId,
          damageContainer.site,
          damageContainer.siteId
        ) { result ->
          result.fold(
            onSuccess = {
              photosToUpload--
              updateNotification()

              // The server id replaces the local path; the container is stored with it below.
              damageContainer.damage.photos[indexedPhoto.index] = it.id
            },
            onFailure = {
              photosToUpload--
              photosFailed.add(indexedPhoto)
              updateNotification()
              if (photosFailed.size == totalPhotos) {
                // Dropped only when the failure count reaches the total, for example 2 of 2 local
                // photos failing. With one photo already uploaded and one failing, 1 is not 2 and
                // the damage stays pending.
                damagesToRemove.add(damageContainer)
              }
            })
        }
      }

      Timber.i("sync try send synchronizeNewDamages=${damageContainer.damage}")
      var prefixNotification = "[Service $notificationTypeAsString] "
      // A non-empty photosFailed means the damage is not posted in this run.
      val result =
        if (photosFailed.isNotEmpty()) prefixNotification + applicationContext.getString(
          R.string.failed_to_sent_photos,
          photosFailed.size,
          totalPhotos
        )
        else try {
          apiRepository.postDamage(damageContainer.damage, damageContainer.correlationId)
          Firebase.crashlytics.recordException(Exception("sync synchronizeNewDamages post success"))
          prefixNotification += applicationContext.getString(
            R.string.successfully_sent_service_and_photos,
            totalPhotos
          )
          damagesToRemove.add(damageContainer)
          prefixNotification
        } catch (e: Exception) {
          Timber.i("errorResponse=${logIfHttpException(e)}")
          Timber.e(e, "Failed to send synchronizeNewDamages")
          if (e is HttpException && e.code() in 400..499) {
            damagesToRemove.add(damageContainer)
          }
          prefixNotification += applicationContext.getString(R.string.failed_to_sent_service)
          prefixNotification
        }
      showNotification(
        damageContainer.correlationId,
        notificationTitle,
        result
      )
    }

    val correlationIdsToRemove = damagesToRemove.map { it.correlationId }
    val originalDamageRequests = (pendingRequests.damageRequests ?: listOf()).associateBy { it.correlationId }

    // Removes the finished requests; the others are stored as this run left them, with the ids
    // of the photos uploaded so far.
    userRepo.updatePendingRequests {
        val newDamageRequests =
          (it.damageRequests ?: listOf()).filter { damageRequest ->
            !correlationIdsToRemove.contains(damageRequest.correlationId)
          }.map { damageRequest -> originalDamageRequests[damageRequest.correlationId] ?: damageRequest }
        it.copy(damageRequests = ArrayList(newDamageRequests))
    }
  }


    /**
     * Uploads the local photos of each pending operating fluids request, posts it with
     * postOperationFluids when no upload failed, and shows one result notification per request.
     * Sent and 4xx-rejected requests are removed in one write at the end. The others are stored
     * with the photo ids uploaded so far.
     */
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

            // Progress here is only written to the log, for example 2/5 after two of five photos;
            // no notification is updated.
            fun updateNotification() {
                Timber.i("$serviceType $vehicleTitle ($vehiclePlate) ${container.correlationId}: $uploadedPhotos/$totalPhotos")
            }

            updateNotification()
            Timber.i("synchronizeOperatingFluids start container=${container.requestBody}")
            Firebase.crashlytics.setCustomKeys {
                key("correlationId", container.correlationId)
            }
            Firebase.crashlytics.recordException(Exception("sync service start"))
            // Photos are uploaded without site or siteId, so the analytics events record both as
            // the text "null".
            container.requestBody.photos?.withIndex()
                ?.filter { it.value[0] == '/' }
                ?.forEach { indexedPhoto ->
                    uploadPhoto(indexedPhoto.value, container.correlationId, null, null) { result ->
                        if (result.isSuccess) {
                            container.requestBody.photos[indexedPhoto.index] = result.getOrThrow().id
                            uploadedPhotos++
                            updateNotification()
                        } else {
                            failedPhotos.add(indexedPhoto.value)
                        }
                    }
                }
            Timber.i("sync try send service serviceRequest=${container.requestBody}")
            val messagePrefix = "[Service $serviceType] "
            // The post is skipped when any photo failed, and the message then reports, for
            // example, 1 failure of 4.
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
        val pendingRequestsMap = pendingRequests.operatingFluidsRequests.orEmpty().associateBy { it.correlationId }
        // Removes the sent ids and replaces the remaining stored entries by the snapshot objects.
        // orEmpty turns a missing stored list into an empty one.
        userRepo.updatePendingRequests { currentPendingList ->
            currentPendingList.copy(
                operatingFluidsRequests = currentPendingList.operatingFluidsRequests.orEmpty()
                    .filterNot { it.correlationId in successfulCorrelationIds }
                    .map { pendingRequestsMap[it.correlationId] ?: it }.let { ArrayList(it) },
            )
        }
    }


    /**
     * Sends each pending remove-from-stock request, which carries no photos. The try expression
     * yields null on success or the caught exception; the exception is then logged and, for a 4xx,
     * still marks the request for removal.
     */
    suspend fun synchronizeRemoveChildSeat(pendingRequests: PendingRequests) {
        Timber.d("synchronizeRemoveChildSeat")
        val successfullyRequests = mutableListOf<RemoveChildSeatContainer>()
        pendingRequests.removeChildSeatRequests?.forEach {
            Timber.i("sync RemoveChild start id=${it.id}, pid=${it.pid}, container=$it")
            // Besides the request ids, the device model, product, hardware, manufacturer and OS
            // release are stored as Crashlytics keys for this attempt.
            Firebase.crashlytics.setCustomKeys {
                key("sync_remove_child_seat_id", it.id)
                key("sync_remove_child_seat_pid", it.pid)
                key("sync_remove_child_seat_model", Build.MODEL)
                key("sync_remove_child_seat_device_model", Build.DEVICE)
                key("sync_remove_child_seat_device_product", Build.PRODUCT)
                key("sync_remove_child_seat_device_hardware", Build.HARDWARE)
                key("sync_remove_child_seat_device_name", Build.MANUFACTURER)
                key("sync_remove_child_seat_device_os_version", Build.VERSION.RELEASE)
            }
            Firebase.crashlytics.recordException(Exception("sync removeChildSeat start"))
            val pid = it.pid.toString()
            var notificationContent =
                "[" + applicationContext.getString(R.string.remove_from_stock) + "] "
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
                    if (response.code() in 400..499) {
                        successfullyRequests.add(it)
                    }
                }
            }
            showNotification(
                it.correlationId,
                pid, notificationContent,
            )
        }

        val isClearSucceed = successfullyRequests.map { it.correlationId }
        val requestsMap = (pendingRequests.removeChildSeatRequests ?: emptyList()).associateBy { it.correlationId }
        // A stored entry unknown to the snapshot is always kept, and a known one is kept unless
        // its id succeeded. Kept entries are stored as they are.
        userRepo.updatePendingRequests {
            it.copy(
                removeChildSeatRequests = it.removeChildSeatRequests?.filter {
                    if (requestsMap[it.correlationId] == null) return@filter true
                    !isClearSucceed.contains(it.correlationId)
                }?.let { ArrayList(it) } ?: arrayListOf()
            )
        }
    }


    // Uploads local photos of each pending rent child seat request, sends the request,
    // notifies the user and finally drops the handled requests from the pending ones.
    suspend fun synchronizeRentChildSeats(pendingRequests: PendingRequests) {
        Timber.d("synchronizeRentChildSeats")
        val toRemove = mutableListOf<RentChildSeatContainer>()
        // Upload failures are collected over all containers: once one fails, later requests are not sent.
        val failedPhotos = mutableListOf<Throwable>()

        // Iterates the snapshot; orEmpty makes a missing list a no-op.
        pendingRequests.rentChildSeatRequests.orEmpty()
            .forEach { service ->
                Timber.i("sync RentChild start id=${service.id}, pid=${service.pid}, container=$service")
                Firebase.crashlytics.setCustomKeys {
                    key("operation", "sync")
                    key("pid", service.pid?.toString().orEmpty())
                    key("id", service.id?.toString().orEmpty())
                    key("site", service.site?.toString().orEmpty())
                    key("siteid", service.siteId?.toString().orEmpty())
                    key("correlationid", service.correlationId)
                }
                Firebase.crashlytics.recordException(Exception("sync rentChildSeat start"))

                val photosToDelete = mutableListOf<String>()
                val photoCount = service.rentChildSeatRequest.photos.size

                // Only local file paths still need to be uploaded
                service.rentChildSeatRequest.photos
                    .withIndex()
                    .filter { (_, photo) -> photo[0] == '/' }
                    .forEach { (index: Int, photo: String) ->
                        uploadPhoto(
                            photo = photo,
                            correlationId = service.correlationId,
                            site = service.site,
                            siteId = service.siteId,
                        )
                            .onSuccess {
                                // The path is queued for deletion after this request's
                                // notification, and the server id replaces it at the same index.
                                photosToDelete.add(photo)
                                service.rentChildSeatRequest.photos[index] = it.id
                                Timber.d("service.rentChildSeatRequest.photo[$photo]=${it.id}")
                            }
                            .onFailure { failedPhotos.add(it) }
                    }
                Timber.i("sync try send rentChildSeatRequest=${service.rentChildSeatRequest}")
                val user = service.pid.toString()
                var msg = "[${applicationContext.getString(R.string.start_rent)}] "
                if (failedPhotos.isEmpty()) {
                    try {
                        childseatRepository.rentChildSeat(service.id, service.rentChildSeatRequest)
                        Firebase.crashlytics.recordException(Exception("sync rentChildSeatRequest post success"))
                        msg += applicationContext.getString(
                            R.string.successfully_sent_service_and_photos,
                            photoCount
                        )
                        toRemove.add(service)
                    } catch (e: Exception) {
                        Timber.i("errorResponse=${logIfHttpException(e)}")
                        Timber.e(e, "Failed to send rentChildSeatRequest")
                        msg += applicationContext.getString(R.string.failed_to_sent_service)
                        // Client errors will not succeed on retry
                        if (e is HttpException && e.code() in 400..499) toRemove.add(service)
                    }
                } else {
                    // The failure count is the running total across requests, for example 2 when
                    // an earlier request lost one photo and this one lost another.
                    msg += applicationContext.getString(
                        R.string.failed_to_sent_photos,
                        failedPhotos.size,
                        photoCount
                    )
                }
                showNotification(service.correlationId, user, msg)
                // Files are deleted per request after its notification, while the pending list is
                // written once after the loop.
                photosToDelete.forEach { File(it).delete() }
            }
        val toRemoveIds = toRemove.map { it.correlationId }
        val
            pendingRequestsMap = pendingRequests.rentChildSeatRequests.orEmpty()
            .associateBy { it.correlationId }
        // Drops sent and 4xx-rejected ids and replaces the remaining stored entries by the
        // snapshot objects, which carry the uploaded photo ids.
        userRepo.updatePendingRequests { old ->
            old.copy(
                rentChildSeatRequests = old.rentChildSeatRequests.orEmpty()
                    .filter { it.correlationId !in toRemoveIds }
                    .map { pendingRequestsMap[it.correlationId] ?: it }.let { ArrayList(it) }
            )
        }
    }



    /**
     * Sends regular service requests. It uploads local photos, reports progress through
     * setProgressAsync, posts with postService when no photo failed and shows the result
     * notification. The pending list is written once at the end, dropping sent and 4xx-rejected
     * requests and storing the others with their new photo ids.
     */
    suspend fun synchronizeServices(pendingRequests: PendingRequests) {
        Timber.w("synchronizeServices size=${pendingRequests.serviceRequests?.size}")

        val servicesToRemove = mutableListOf<ServiceContainer>()

        pendingRequests.serviceRequests.orEmpty().forEachIndexed { index, container ->
            Timber.d("service.serviceRequest[$index]=${container.serviceRequest}")
            val service = container.serviceRequest.service
            val vehicle = container.flowResponse.vehicle
            val title = "${vehicle.licensePlate} / ${vehicle.make.name} ${vehicle.model.name}"
            val licensePlate = vehicle.licensePlate ?: vehicle.vin

            val failedPhotos = mutableListOf<String>() // Éléments qui ont échoué à la synchronisation des photos
            val countPhotos = container.serviceRequest.photos?.size ?: 0
            // Les photos déjà en ligne (chemin ne commençant pas par "/") comptent comme déjà envoyées
            var doneIndexedPhoto: Int = container.serviceRequest.photos?.count { it[0] != '/' } ?: 0

            // Publishes WorkInfo progress data whose message reads, for example, "PLATE - service
            // (2/3)" after the second of three photos.
            fun updateNotification() {
                setProgressAsync(
                    workDataOf(
                        "correlationId" to container.correlationId,
                        "title" to title,
                        "message" to "$licensePlate - $service ($doneIndexedPhoto/$countPhotos)",
                    )
                )
            }
            updateNotification()

            Timber.i("sync service start checkInContainer=${container.serviceRequest}")
            Timber.i("sync service start flow=${container.flowResponse.flow}")
            Firebase.crashlytics.setCustomKeys { // Permet de voir les photos transmises dans les logs Crashlytics
                key("serviceRequest", container.serviceRequest.toString())
                key("flowResponse", container.flowResponse.flow.toString())
            }
            Firebase.crashlytics.recordException(Exception("sync service start"))

            // Upload des photos locales (chemin commençant par "/"), les autres sont déjà des url de fichier en ligne
            container.serviceRequest.photos?.withIndex()?.filter { it.value[0] == '/' }?.forEach { indexedValue ->
                val localFilePath = indexedValue.value

                uploadPhoto(localFilePath, container.correlationId, container.site, container.siteId) { result ->
                    if (result.isSuccess) {
                        val urlOnlinePhotoFile = result.getOrThrow()
                        container.serviceRequest.photos?.let {
                            doneIndexedPhoto++ // => incrémente doneIndexedPhoto pour les notifications
                            container.serviceRequest.photos!![indexedValue.index] =
                                urlOnlinePhotoFile.id // Remplace le chemin du fichier local par son url en ligne
                        }
                        updateNotification()
                    } else {
                        // Stocke le nom de la photo ayant échoué pour reporter la synchronisation sur les synchronisations suivantes
                        failedPhotos.add(indexedValue.value)
                    }
                }
            }

            Timber.i("sync try send service serviceRequest=${container.serviceRequest}")
            var message = "[Service $service] "
            // Envoi du serviceRequest seulement si aucune photo n'a échoué
            if (failedPhotos.isEmpty()) try {
                apiRepository.postService(container.serviceRequest, container.correlationId)
                Firebase.crashlytics.recordException(Exception("sync serviceRequest post success"))
                message += applicationContext.getString(R.string.successfully_sent_service_and_photos, countPhotos)
                servicesToRemove.add(container)
            } catch (errorResponse: Exception) {
                Timber.i("errorResponse=${logIfHttpException(errorResponse)}")
                Timber.e(errorResponse, "Failed to send serviceRequest")
                message += applicationContext.getString(R.string.failed_to_sent_service)
                if (errorResponse is HttpException && errorResponse.code() in 400..499) {
                    servicesToRemove.add(container)
                }
            } else message += applicationContext.getString(R.string.failed_to_sent_photos, failedPhotos.size, countPhotos)

            // Affiche le résumé d'envoi
            showNotification(container.correlationId, title, message)
        }

        // Applique les suppressions et sauvegarde le repository
        val toRemoveIds = servicesToRemove.map { it.correlationId }
        val pendingRequestsMap = pendingRequests.serviceRequests.orEmpty().associateBy { it.correlationId }
        // A stored entry with a null correlationId is not treated as sent. The remaining entries
        // are swapped for the snapshot objects by id.
        userRepo.updatePendingRequests { old ->
            // réinjecte les serviceRequests mis à jour (url des photos) depuis la map
            old.copy(
                serviceRequests = old.serviceRequests
                    ?.filterNot { it.correlationId != null && it.correlationId in toRemoveIds }
                    ?.mapTo(ArrayList()) { pendingRequestsMap[it.correlationId] ?: it } ?: arrayListOf())
        }
    }


    /**
     * Отправляет запросы специальных сервисов вместе с их фотографиями.
     * Отправленные сервисы (и отклонённые сервером с кодом 4xx) удаляются из ожидающих запросов.
     *
     * @param pendingRequests [PendingRequests] для отправки
     */
    suspend fun synchronizeSpecialServices(pendingRequests: PendingRequests) {

        Timber.w("synchronizeSpecialServices size=${pendingRequests.specialServiceRequests?.size}")

        // Services that leave the pending list. The upload callbacks also read it, so their
        // progress writes drop services already finished in this run.
        val sentServices = mutableListOf<SpecialServiceContainer>()

        pendingRequests.specialServiceRequests?.forEachIndexed { index, service ->

            FirebaseCrashlytics.getInstance()
                .log("service.serviceRequest[$index]=${service.specialServiceRequest}")

            val serviceName = applicationContext.getString(R.string.special_service)
            val carName =
                "${service.vehicleEntity.licensePlate} / ${service.vehicleEntity.make.name} " + service.vehicleEntity.model.name

            val carNumber = service.vehicleEntity.licensePlate
                ?: service.vehicleEntity.vin
            val photosCount: Int = service.specialServiceRequest.photos.size
            // Shared with the upload callbacks, which update it as photos are sent
            val pendingPhotos = Ref.IntRef()
            // Starts at the count of photos already uploaded, for example 1 for ["id", "/x",
            // "/y"], and the upload callback adds one per success.
            pendingPhotos.element = service.specialServiceRequest.photos.count { it[0] != '/' }

            updateSpecialServiceNotification(
                worker = this,
                specialServiceContainer = service,
                title = carName,
                text = carNumber,
                type = serviceName,
                imagesSent = pendingPhotos,
                photosSize = photosCount
            )

            // Local files still to upload are given by absolute paths
            val pendingFiles = service.specialServiceRequest.photos
                .withIndex()
                .filter { it.value[0] == '/' }

            val failedPhotos = mutableListOf<Throwable>()

            pendingFiles.forEach { filename ->

                val (_, photo) = filename

                // Each result goes to handleSpecialServicePhotoUpload. Inside this lambda, this is
                // still the worker, which the companion helper needs for notifications and
                // storage.
                uploadPhoto(photo, service.correlationId, service.site, service.siteId) {
                    handleSpecialServicePhotoUpload(
                        container = service,
                        photo = filename,
                        imagesSent = pendingPhotos,
                        toRemove = sentServices,
                        worker = this,
                        imageThrowables = failedPhotos,
                        title = carName,
                        serviceName = serviceName,
                        photosSize = photosCount,
                        text = carNumber,
                        result = it
                    )
                }
            }

            var message = "[Service $serviceName] "

            // The post is skipped when any photo failed. A successful post or a 4xx adds the
            // service to sentServices.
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
                id = service.correlationId,
                title = carName,
                description = message
            )
        }

        val successIdToRemove =
            sentServices.map { it.correlationId }

        val pendingSpecialServiceHashmap =
            (pendingRequests.specialServiceRequests ?: listOf()).associateBy { it.correlationId }

        // pruneSpecialServiceRequests refills the stored list in place, removing the sent ids and
        // replacing the rest by snapshot objects.
        userRepo.updatePendingRequests {
            pruneSpecialServiceRequests(
                successIdToRemove.toMutableList(),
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
        site: String?,
        siteId: Int?,
        progressCallback: ProgressCallback? = null,
        ending: (kotlin.Result<UploadResponse>) -> Unit
    ): kotlin.Result<UploadResponse> {

        // Delegates to the overload without a callback. Exactly one of onSuccess and onFailure
        // fires, so ending runs once per call, and it runs before the same result is returned to
        // callers that chain on it.
        val result = uploadPhoto(photo, correlationId, site, siteId, progressCallback)

        result.onSuccess {
            ending(kotlin.Result.success(it))
        }

        result.onFailure {
            ending(kotlin.Result.failure(it))
        }

        return result
    }


    /**
     * Processes the local file with PostProcessor and uploads the bytes under the file's name. It
     * makes up to three attempts. A FileNotFoundException or a 4xx response ends the loop at once.
     * Analytics events record a success and most final failures, with timing and the cellular
     * signal level.
     */
    private suspend fun uploadPhoto(
            photo: String,
            correlationId: String,
            site: String?,
            siteId: Int?,
            progressCallback: ProgressCallback? = null
    ): kotlin.Result<UploadResponse> {
        Timber.v("uploadPhoto: photo=$photo correlationId=$correlationId site=$site siteId=$siteId")

        val photoProcessor = PostProcessor()

        val originalFile = File(photo)
        // A processing failure returns before any network attempt or analytics event.
        val data: ByteArray = try {
            photoProcessor.process(originalFile)
        } catch (e: Exception) {
            Timber.e(e)
            return kotlin.Result.failure(e)
        }
        val body: RequestBody = data.toRequestBody(originalFile.getMediaTypeOrNull())
        Timber.d("uploadPhoto: requestBody.contentLength=${body.contentLength().formatBytesToHumanReadable()}")
        // Counts attempts down. Each retriable failure pre-decrements, so failures taking the
        // count from 3 to 2 and from 2 to 1 loop again, and the third, reaching 0, returns. The
        // attempts follow each other with no delay.
        var retries = 3
        while (true) {
            // Reset on every attempt, so the duration of a failure event covers only the last
            // attempt.
            val start = System.currentTimeMillis()
            try {
                val uploadResult =
                        photoRepository.uploadPhoto(body, originalFile.name, correlationId, progressCallback)
                // The success duration comes from the request and response timestamps that the
                // upload returns, not from start.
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
                return kotlin.Result.success(uploadResult.data)
            } catch (e: FileNotFoundException) {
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
                return kotlin.Result.failure(e)
            } catch (e: Exception) {
                Timber.d("Retry $retries")
                // Client errors are not retried
                if (e is HttpException) {
                    val code = e.code()
                    if (code in 400..499) {
                        return kotlin.Result.failure(e)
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
                    return kotlin.Result.failure(e)
                }
            }
        }
    }

    // Signal level (0-4) of the cellular network, as the system reports it; null where unknown.
    private fun getNetworkSignalLevel(context: Context): Int? = try {
        // TelephonyManager.signalStrength exists from Android 9 (P), so older versions return
        // null. A SecurityException from the read also yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getSystemService<TelephonyManager>()?.signalStrength?.level
        } else {
            null
        }
    } catch (e: SecurityException) {
        null
    }

    /**
     * Holds the constants and helpers that take the worker as a parameter. The two tag strings
     * match the literals used in doWork and periodicSync.
     */
    companion object {
        const val WORK_TAG_SYNC = "WORK_TAG_SYNC"
        const val WORK_PERIODIC_SYNC = "WORK_PERIODIC_SYNC"

        /**
         * Sets childseat_id to the text "null" and childseat_pid from the container.
         */
        fun addChildSeatKeys(builder: KeyValueBuilder, container: AddChildSeatContainer) {
            builder.key("childseat_id", "null")
            builder.key("childseat_pid", container.pid)
        }

        /**
         * Writes the buffer vehicle's keys through the vehicleKeys extension from VehicleEntity's
         * companion.
         */
        fun bufferKeys(builder: KeyValueBuilder, container: ServiceContainer) {
            with(VehicleEntity) { builder.vehicleKeys(container.flowResponse.vehicle) }
        }

        fun checkInImagesSent(container: CheckInContainer): Int =
            container.checkInRequest.photoSentCount()

        fun checkInKeys(builder: KeyValueBuilder, container: CheckInContainer) {
            with(CheckInContainer) { builder.checkInContainerKeys(container) }
        }

        fun endRentChildSeatKeys(builder: KeyValueBuilder, container: EndRentChildSeatContainer) {
            builder.key("childseat_id", container.id)
            builder.key("childseat_pid", container.pid)
        }

        /**
         * Callback form of the end-rent photo handling. A success queues the local path for
         * deletion and writes the server id at the same index, and a failure adds its throwable.
         * The Ref.ObjectRef holders give access to the caller's lists through their element.
         */
        fun onEndRentChildSeatPhotoUploaded(
            photosToRemove: Ref.ObjectRef<ArrayList<String>>,
            photo: IndexedValue<String>,
            container: EndRentChildSeatContainer,
            imageThrowables: Ref.ObjectRef<MutableList<Throwable>>,
            result: kotlin.Result<UploadResponse>
        ) {
            if (result.isSuccess) {
                val response = result.getOrNull()
                if (response != null) {
                    photosToRemove.element.add(photo.value)
                    container.endRentChildSeatRequest.photos[photo.index] = response.id
                    Timber.d("service.endRentChildSeatRequest.photo[${photo.value}]=${response.id}")
                }
            } else {
                result.exceptionOrNull()?.let { imageThrowables.element.add(it) }
            }
        }

        fun maintainChildSeatKeys(builder: KeyValueBuilder, container: MaintainChildSeatContainer) {
            builder.key("childseat_id", container.id)
            builder.key("childseat_pid", container.pid)
        }

        /**
         * Removes the given ids from the stored list and swaps each remaining entry for the map
         * entry with the same correlationId, keeping the stored object when there is none. It then
         * refills the stored list in place and returns the same PendingRequests. The result is
         * computed before clear because it is read from that list. A null list leaves everything
         * unchanged.
         */
        fun removeAddChildSeatsById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, AddChildSeatContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.addChildSeatRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            old.addChildSeatRequests?.clear()
            old.addChildSeatRequests?.addAll(requests)
            return old
        }

        /**
         * Same in-place filter-and-replace as removeAddChildSeatsById, for end-rent requests.
         */
        fun removeEndRentChildSeatsById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, EndRentChildSeatContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.endRentChildSeatRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            old.endRentChildSeatRequests?.clear()
            old.endRentChildSeatRequests?.addAll(requests)
            return old
        }

        /**
         * Same in-place filter-and-replace as removeAddChildSeatsById, for buffers. During uploads
         * it gets a one-entry map, so only that buffer is replaced; at the end of
         * synchronizeBuffers it gets the whole snapshot map.
         */
        fun removeBufferRequestsById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, ServiceContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.bufferRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            old.bufferRequests?.clear()
            old.bufferRequests?.addAll(requests)
            return old
        }

        /**
         * Same in-place filter-and-replace as removeAddChildSeatsById, for custom services, called
         * from updateCustomServiceContainer.
         */
        fun removeCustomServicesById(
            toRemoveIds: List<String>,
            pendingRequestsMap: Map<String, CustomServiceContainer>,
            old: PendingRequests
        ): PendingRequests {
            val requests = (old.customServiceRequests ?: emptyList())
                .filterNot { toRemoveIds.contains(it.correlationId) }
                .map { pendingRequestsMap.getOrDefault(it.correlationId, it) }

            old.customServiceRequests?.clear()
            old.customServiceRequests?.addAll(requests)
            return old
        }

    
        /**
         * Id and channel of the ongoing sync notification, shared by getForegroundInfo,
         * getSyncOngoingNotification and cancelOngoingNotification.
         */
        @JvmField
        val notificationConfig = NotificationConfig(1, "notifications_channel_id")

        /**
         * Periodic sync runs only with a connected network.
         */
        @JvmField
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /**
         * getOrNull is non-null only for a success, so the elvis branch handles failures. On
         * success it writes the id, bumps the counter, updates the notification and persists the
         * container synchronously, then deletes the file, so storage holds the id before the file
         * is gone.
         */
        private fun handleSpecialServicePhotoUpload(
            container: SpecialServiceContainer,
            photo: IndexedValue<String>,
            imagesSent: Ref.IntRef,
            toRemove: MutableList<SpecialServiceContainer>,
            worker: SynchronizationWorker,
            title: String,
            serviceName: String,
            photosSize: Int,
            text: String?,
            imageThrowables: MutableList<Throwable>,
            result: kotlin.Result<UploadResponse>,
        ) {
            result.getOrNull()?.let { photoResponse: UploadResponse ->
                container.specialServiceRequest.photos[photo.index] = photoResponse.id
                imagesSent.element += 1
                updateSpecialServiceNotification(worker, container, title, serviceName, imagesSent, photosSize, text)
                updateSpecialServiceContainerBlocking(worker, toRemove, container)
                File(photo.value).delete()
            } ?: result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }

        /**
         * Same flow as handleSpecialServicePhotoUpload, for regular service containers, persisting
         * through updateServiceContainer.
         */
        private fun handleServicePhotoUpload(
            container: ServiceContainer,
            photo: IndexedValue<String>,
            imagesSent: Ref.IntRef,
            toRemove: MutableList<ServiceContainer>,
            worker: SynchronizationWorker,
            title: String,
            serviceName: String,
            photosSize: Int,
            text: String?,
            imageThrowables: MutableList<Throwable>,
            result: kotlin.Result<UploadResponse>,
        ) {
            result.getOrNull()?.let { photoResponse: UploadResponse ->
                container.serviceRequest.photos!![photo.index] = photoResponse.id
                imagesSent.element += 1
                updateServiceNotification(worker, container, title, serviceName, imagesSent, photosSize, text)
                updateServiceContainerBlocking(worker, toRemove, container)
                File(photo.value).delete()
            } ?: result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }

        /**
         * Bridges the non-suspending upload callback to the suspending repository write by
         * blocking until the write finishes.
         */
        private fun updateSpecialServiceContainerBlocking(
            worker: SynchronizationWorker,
            requests: MutableList<SpecialServiceContainer>,
            specialServiceContainer: SpecialServiceContainer,
        ) {
            runBlocking { updateSpecialServiceContainer(requests, worker, specialServiceContainer) }
        }

        /**
         * Blocking bridge for regular service containers, like
         * updateSpecialServiceContainerBlocking.
         */
        private fun updateServiceContainerBlocking(
            worker: SynchronizationWorker,
            requests: MutableList<ServiceContainer>,
            serviceContainer: ServiceContainer,
        ) {
            runBlocking { updateServiceContainer(requests, worker, serviceContainer) }
        }

        // Persist the container's state while its photos are uploaded, dropping those in requests
        private suspend fun updateSpecialServiceContainer(
            requests: MutableList<SpecialServiceContainer>,
            worker: SynchronizationWorker,
            specialServiceContainer: SpecialServiceContainer,
        ) = worker.userRepo.updatePendingRequests { old ->
            pruneSpecialServiceRequests(
                requests.map { it.correlationId }.toMutableList(),
                mapOf(specialServiceContainer.correlationId to specialServiceContainer),
                old,
            )
        }

        /**
         * Returns a copy with a new serviceRequests list instead of refilling the stored list:
         * entries in requests are dropped, and the entry with the container's id is replaced by
         * the container.
         */
        private suspend fun updateServiceContainer(
            requests: MutableList<ServiceContainer>,
            worker: SynchronizationWorker,
            serviceContainer: ServiceContainer,
        ) = worker.userRepo.updatePendingRequests { old ->
            val toRemoveIds = requests.map { it.correlationId }
            old.copy(
                serviceRequests = old.serviceRequests
                    .filterNot { it.correlationId in toRemoveIds }
                    .mapTo(ArrayList()) { if (it.correlationId == serviceContainer.correlationId) serviceContainer else it },
            )
        }

        /**
         * Filters out toRemoveIds, swaps the remaining entries for map entries by id, then refills
         * the stored list in place and returns the same object. With a one-entry map only that
         * container is replaced; with the whole snapshot map every known entry is. A null list
         * stays null.
         */
        private fun pruneSpecialServiceRequests(
            toRemoveIds: MutableList<String>,
            pendingRequestsMap: Map<String, SpecialServiceContainer>,
            old: PendingRequests,
        ): PendingRequests {
            // Choose not removed
            val updatedSpecialServiceRequests = old.specialServiceRequests
                ?.filter { it.correlationId !in toRemoveIds }
                ?.map {
                    pendingRequestsMap.getOrDefault(it.correlationId, it)
                }
            old.specialServiceRequests?.clear()
            old.specialServiceRequests?.addAll(
                updatedSpecialServiceRequests ?: emptyList(),
            )
            return old
        }

        /**
         * Progress notification keyed by the special service's correlationId. The text is "[type]
         * sent/total" followed by the uploading string, for example "[type] 2/4", with the bar
         * drawn at 2 of 4 and the notifications grouped by text, the plate or VIN.
         */
        fun updateSpecialServiceNotification(
            worker: SynchronizationWorker,
            specialServiceContainer: SpecialServiceContainer,
            title: String,
            type: String,
            imagesSent: Ref.IntRef,
            photosSize: Int,
            text: String?,
        ) {
            worker._showNotification(
                id = specialServiceContainer.correlationId,
                title = title,
                description = buildString {
                    append("[$type] ")
                    append(imagesSent.element)
                    append("/")
                    append(photosSize)
                    append(" ")
                    append(worker.mAppContext.getString(R.string.uploading))
                },
                group = text,
                progress = Pair(photosSize, imagesSent.element),
            )
        }

        /**
         * Same text and bar as updateSpecialServiceNotification, for a regular service container.
         */
        fun updateServiceNotification(
            worker: SynchronizationWorker,
            serviceContainer: ServiceContainer,
            title: String,
            type: String,
            imagesSent: Ref.IntRef,
            photosSize: Int,
            text: String?,
        ) {
            worker._showNotification(
                id = serviceContainer.correlationId,
                title,
                description = buildString {
                    append("[$type] ")
                    append(imagesSent.element)
                    append("/")
                    append(photosSize)
                    append(" ")
                    append(worker.mAppContext.getString(R.string.uploading))
                },
                group = text,
                progress = Pair(photosSize, imagesSent.element),
            )
        }
    

    
    }
}
