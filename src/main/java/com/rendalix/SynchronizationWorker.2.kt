package com.rendalix

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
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
import androidx.work.await
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.ServiceContainer
import com.rendalix.entities.SpecialServiceContainer
import com.rendalix.repositories.api.response.UploadResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted private val mAppContext: Context,
    @Assisted private val workerParams: WorkerParameters,
) : CoroutineWorker(mAppContext, workerParams) {

    companion object {
        /**
         * Id 1 is shared by the foreground notification and cancelOngoingNotification().
         */
        @JvmField
        val notificationConfig = NotificationConfig(1, "notifications_channel_id")

        @JvmField
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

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
            // On success the local path at this index is replaced by the server id and the
            // container is saved before the file is deleted. If the process dies earlier, the
            // saved path still points to an existing file. On failure the path is kept and the
            // throwable is collected.
            result.getOrNull()?.let { photoResponse: UploadResponse ->
                container.specialServiceRequest.photos[photo.index] = photoResponse.id
                imagesSent.element += 1
                updateSpecialServiceNotification(worker, container, title, serviceName, imagesSent, photosSize, text)
                updateSpecialServiceContainerBlocking(worker, toRemove, container)
                File(photo.value).delete()
            } ?: result.exceptionOrNull()?.let { imageThrowables.add(it) }
        }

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

        private fun updateSpecialServiceContainerBlocking(
            worker: SynchronizationWorker,
            requests: MutableList<SpecialServiceContainer>,
            specialServiceContainer: SpecialServiceContainer,
        ) {
            // This blocks the calling thread until the container is saved, so the file delete that
            // follows runs only after the save.
            runBlocking { updateSpecialServiceContainer(requests, worker, specialServiceContainer) }
        }

        private fun updateServiceContainerBlocking(
            worker: SynchronizationWorker,
            requests: MutableList<ServiceContainer>,
            serviceContainer: ServiceContainer,
        ) {
            runBlocking { updateServiceContainer(requests, worker, serviceContainer) }
        }

        private fun pruneSpecialServiceRequests(
            toRemoveIds: MutableList<String>,
            pendingRequestsMap: Map<String, SpecialServiceContainer>,
            old: PendingRequests,
        ): PendingRequests {
            // Choose not removed
            val updatedSpecialServiceRequests = old.specialServiceRequests
                ?.filter { it.correlationId !in toRemoveIds }
                ?.map {
                    // Entries still pending are swapped for their updated copy by correlationId.
                    // Entries not in the map are kept unchanged.
                    pendingRequestsMap.getOrDefault(it.correlationId, it)
                }
            // The list is changed in place and the same object is returned. If
            // specialServiceRequests is null it stays null.
            old.specialServiceRequests?.clear()
            old.specialServiceRequests?.addAll(
                updatedSpecialServiceRequests ?: emptyList(),
            )
            return old
        }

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
                    // This builds text such as "[type] 3/10 " followed by the uploading string.
                    // Progress is passed as (max = photosSize, current = imagesSent).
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

    fun _showNotification(
        id: String,
        title: String,
        description: String,
        group: String? = NOTIFICATION_GROUP_NOTIFICATIONS,
        category: String? = NOTIFICATION_CATEGORY_NOTIFICATIONS,
        progress: Pair<Int, Int>? = null,
        priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    ) {
        // The channel is created on every call so that it exists before notify().
        addNotificationChannels(mAppContext)
        Timber.d("_showNotification id=$id title=$title description=$description progress={$progress}")
        val notificationBuilder = NotificationCompat.Builder(mAppContext, "notifications_channel_id")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setPriority(priority)
            .apply {
                // With progress set, the description goes into BigTextStyle and no content text is
                // set. Without progress it becomes the content text.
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
        // The notification id is the hash of the correlation id, so each request updates its own
        // notification. Two ids with the same hash share one notification.
        ContextCompat.getSystemService(mAppContext, NotificationManager::class.java)
            ?.notify(id.hashCode(), notification)
    }

    fun cancelOngoingNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationConfig.id)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        Timber.d("doWork runAttemptCount=${workerParams.runAttemptCount} tags=${workerParams.tags}")

        val workManager = WorkManager.getInstance(mAppContext)
        val workInfos = workManager.getWorkInfosByTag("WORK_TAG_SYNC").await()
        // Retry while another sync work is running
        if (workInfos.filter { it.id != workerParams.id }
                .any { it.state == WorkInfo.State.RUNNING }) {
            Timber.d("Result.retry")
            withContext(Dispatchers.Main) { retryWorkOnMain(this@SynchronizationWorker) }
            return@withContext Result.retry()
        }

        Timber.d("cancel work WORK_PERIODIC_SYNC")
        // The periodic sync is cancelled before synchronizing and re-enqueued by periodicSync()
        // afterwards, so the next periodic run starts 30 minutes after this one ends.
        workManager.cancelUniqueWork("WORK_PERIODIC_SYNC")

        val result = synchronize()
        Timber.d("doWork result=${result}")

        withContext(Dispatchers.Main) { finishWorkOnMain(this@SynchronizationWorker) }

        periodicSync()

        return@withContext result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // From Android Q a foreground service type is passed, here data sync. Older versions get
        // 0.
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
            // string() reads the error body and can throw IOException. It returns null for
            // non-HTTP errors or an absent body.
            e.response()?.errorBody()?.string()
        } else {
            null
        }
    }

    fun periodicSync() {
        Timber.d("schedule WORK_PERIODIC_SYNC")
        val workManager = WorkManager.getInstance(mAppContext)
        // The request carries both tags so that the running-sync check in doWork() sees it.
        // Backoff grows linearly from 10 s.
        val synchronization =
            PeriodicWorkRequest.Builder(SynchronizationWorker::class.java, 30, TimeUnit.MINUTES)
                .setInitialDelay(30, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .addTag("WORK_PERIODIC_SYNC")
                .addTag("WORK_TAG_SYNC")
                .setConstraints(constraints)
                .build()
        // KEEP leaves an already scheduled periodic sync in place rather than restarting its
        // schedule.
        workManager.enqueueUniquePeriodicWork(
            "WORK_PERIODIC_SYNC",
            ExistingPeriodicWorkPolicy.KEEP,
            synchronization,
        )
    }
}
