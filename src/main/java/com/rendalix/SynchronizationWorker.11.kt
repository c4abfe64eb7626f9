package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.rendalix.entities.DamageContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.collections.IndexedValue
import retrofit2.HttpException
import timber.log.Timber

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
  @Assisted private val mAppContext: Context,
  @Assisted params: WorkerParameters,
  private val apiRepository: LegacyApiRepository,
  private val userRepo: PendingRequestsRepository,
) : CoroutineWorker(mAppContext, params) {
  override suspend fun doWork(): Result {
    Firebase.crashlytics.apply {
      setCustomKey(AppInstanceId.KEY, AppInstanceId.getAppInstanceId())
      log("service.doWork!user=${userRepo.getUserPendingRequests().userId}!")
    }
    Timber.w("doWork - user=${userRepo.getUserPendingRequests().userId}")
    val pendingRequests = userRepo.getUserPendingRequests()

      synchronizeNewReports(pendingRequests)
      synchronizeNewDamages(pendingRequests)
      synchronizeDeletedDamages(pendingRequests)

    // Always reports success; failed items are left in the pending requests instead of failing the
    // work.
    return Result.success()
  }

  /**
   * Uploads each pending damage's local photos, then posts the damage and updates the stored
   * queue.
   */
  private suspend fun synchronizeNewDamages(pendingRequests: PendingRequests) {
    Timber.w("synchronizeNewDamages size=${pendingRequests.damageRequests?.size}")
    val damagesToRemove = mutableListOf<DamageContainer>()
    pendingRequests.damageRequests?.forEachIndexed { i, damageContainer ->
      FirebaseCrashlytics.getInstance()
        .log("service.synchronizeNewDamages[$i]=$damageContainer")
      val notificationTypeAsString = applicationContext.getString(R.string.new_damage)
      val totalPhotos = damageContainer.damage.photos.size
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

      // Only local paths starting with '/' are uploaded; the index lets a success replace that
      // exact entry with its "CLOUDINARY:" form.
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
          val correlationId = damageContainer.correlationId
          val damage = damageContainer.damage
          val (serviceType, photos, id) = damage
          result.fold(
            onSuccess = {
              photosToUpload--
              updateNotification()

              val photosNew = photos.toMutableList()
              photosNew[indexedPhoto.index] = "CLOUDINARY:${indexedPhoto.value}"
              userRepo.saveRequest(
                id,
                Damage(serviceType, photosNew, id),
                localId = correlationId,
                allowNewLocal = false
              )

            },
            onFailure = {
              photosToUpload--
              photosFailed.add(indexedPhoto)
              updateNotification()
              if (photosFailed.size == totalPhotos) {
                // The damage is dropped only once every photo of it has failed.
                damagesToRemove.add(damageContainer)
              }
            })
        }
      }

      Timber.i("sync try send synchronizeNewDamages=${damageContainer.damage}")
      var prefixNotification = "[Service $notificationTypeAsString] "
      // If any photo failed, the damage is not posted and the failure count goes into the
      // notification.
      val result =
        if (photosFailed.isNotEmpty()) prefixNotification + applicationContext.getString(
          R.string.failed_to_sent_photos,
          photosFailed.size,
          totalPhotos
        )
        else try {
          apiRepository.postDamage(damageContainer.damage, damageContainer.correlationId)
          // Reported as a non-fatal exception so a successful post shows up in Crashlytics.
          Firebase.crashlytics.recordException(Exception("sync synchronizeNewDamages post success"))
          prefixNotification += applicationContext.getString(
            R.string.successfully_sent_service_and_photos,
            totalPhotos
          )
          // Queued for removal only after postDamage returns without throwing.
          damagesToRemove.add(damageContainer)
          prefixNotification
        } catch (e: Exception) {
          Timber.i("errorResponse=${e.logIfHttpException()}")
          Timber.e(e, "Failed to send synchronizeNewDamages")
          // A 4xx response drops the request from the queue; any other failure leaves it pending.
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
    // Snapshot of each request's state before uploading; if correlation IDs repeat, associateBy
    // keeps the last one.
    val originalDamageRequests = (pendingRequests.damageRequests ?: listOf()).associateBy { it.correlationId }

    // Removes a finished request only if its msUploadInProgress has not grown since the snapshot
    // taken before the loop; a larger value means it was updated during this run, so it stays
    // pending. A request absent from the snapshot is compared against 0.
    userRepo.updatePendingRequests {
      synchronizeWrite {
        val newDamageRequests =
          (it.damageRequests ?: listOf()).filter { damageRequest ->
            !correlationIdsToRemove.contains(damageRequest.correlationId) || damageRequest.msUploadInProgress > (originalDamageRequests[damageRequest.correlationId]?.msUploadInProgress ?: 0)
          }
        it.copy(damageRequests = newDamageRequests)
      }
    }
  }
}
