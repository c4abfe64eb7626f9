package com.rendalix

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.bundleOf
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.CheckInContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.api.response.FlowEntity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * This is a Hilt-built CoroutineWorker. The context and params come from WorkManager through
 * assisted injection, and the repository comes from the graph.
 */
@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val apiRepository: LegacyApiRepository
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Uploads the local photos and the signature of every pending check-in, posts the check-in
     * and shows a notification with the outcome.
     */
    @SuppressLint("StringFormatInvalid")
    @Throws(IOException::class)
    suspend fun synchronizeCheckIns(pendingRequests: PendingRequests) {
        Timber.w("synchronizeCheckIns size=${pendingRequests.checkInRequests?.size}")
        val serviceCheckIn = applicationContext.getString(R.string.service_check_in)
        // This list is shared by every container in this run and passed to each saveCheckInState
        // call, so it keeps growing across iterations.
        val forReview = ArrayList<CheckInContainer>()
        pendingRequests.checkInRequests?.forEachIndexed { _: Int, checkInContainer: CheckInContainer ->
            val vehicle = checkInContainer.flowResponse.vehicle
            val license = "${vehicle.licensePlate} / ${vehicle.make.name} ${vehicle.model.name}"
            // The VIN is used when the plate is null.
            val identifier = vehicle.licensePlate ?: vehicle.vin
            // Upload failures are collected here rather than thrown, so the remaining photos of
            // this container are still tried.
            val throwable = ArrayList<Throwable>()

            val imagesCount = checkInContainer.checkInRequest.photoCount()
            // This is a shared counter, so each updateNotification call sees the current count. It
            // starts at imageSent() so a resumed run counts earlier uploads. Example: 5 images
            // with 2 already sent starts at 2 and ends at 5.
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

            // This logs the counts before any upload, to compare with the log taken just before
            // posting.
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
            // This records a synthetic non-fatal as a marker, so the custom keys above reach
            // Crashlytics even when nothing crashes.
            Firebase.crashlytics.recordException(Exception("sync checkin start"))
            //Crashlytics end block

            updateNotification(
                checkInContainer,
                serviceCheckIn,
                progress,
                imagesCount,
                this,
                license,
                identifier
            )

            checkInContainer.checkInRequest.changedDamages.forEach {
                // Entries starting with '/' are local file paths. Any other entry is an id from an
                // earlier upload, so a repeated run skips it.
                it.photos.withIndex().filter { photo -> photo.value[0] == '/' }.forEach { photo ->
                    uploadPhoto(
                        photo.value,
                        checkInContainer.correlationId,
                        checkInContainer.site,
                        checkInContainer.siteId
                    )
                        .onSuccess { responseImage ->
                            it.photos[photo.index] = responseImage.id
                            // The returned id replaces the path and is saved before the local file
                            // is deleted, so the saved request never points at a file that is
                            // already gone.
                            saveCheckInState(
                                pendingRequestChecked = forReview,
                                checkInContainer = checkInContainer
                            )
                            progress.element++
                            updateNotification(
                                checkInContainer,
                                serviceCheckIn,
                                progress,
                                imagesCount,
                                this,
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
                            updateNotification(
                                checkInContainer,
                                serviceCheckIn,
                                progress,
                                imagesCount,
                                this,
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
                            updateNotification(
                                checkInContainer,
                                serviceCheckIn,
                                progress,
                                imagesCount,
                                this,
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
                        // The list is rebuilt and put back under the same key rather than changed
                        // in place. The size does not change, so photo.index from the filtered
                        // snapshot still matches.
                        val newList = photos.toMutableList()
                        newList[photo.index] = responseImage.id
                        checkInContainer.checkInRequest.photos[entry.key] = newList
                        saveCheckInState(
                            pendingRequestChecked = forReview,
                            checkInContainer = checkInContainer
                        )
                        progress.element++
                        updateNotification(
                            checkInContainer,
                            serviceCheckIn,
                            progress,
                            imagesCount,
                            this,
                            license,
                            identifier
                        )
                        File(photo.value).delete()
                    }.onFailure { e ->
                        throwable.add(e)
                    }
                }
            }

            // The signature is uploaded like a photo, but it counts toward progress only when it
            // is still a local path.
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
                        // Here the file is deleted before the progress update, but still after the
                        // id is saved.
                        File(signature).delete()
                        progress.element++
                        updateNotification(
                            checkInContainer,
                            serviceCheckIn,
                            progress,
                            imagesCount,
                            this,
                            license,
                            identifier
                        )
                    }.onFailure { e ->
                        throwable.add(e)
                    }
                }
            }

            // These counts are logged again after uploads; imageSent() here should equal
            // imagesCount when nothing failed.
            Timber.i("""
                        sync try send checkin 
                        imagesCount=$imagesCount, 
                        imageSent=${checkInContainer.imageSent()}, 
                        checkInRequest=${checkInContainer.checkInRequest}
                """.trimIndent())

            // The prefix names the service so each per-container notification message starts the
            // same way.
            var message = "[$serviceCheckIn] "
            // Any failed upload skips posting the check-in. Photos that did upload already hold
            // their ids and are saved, so a later run only uploads the rest. Example: 2 failures
            // with imagesCount 5 reports 2 of 5.
            if (throwable.isNotEmpty()) {
                message += applicationContext.getString(
                    R.string.failed_to_sent_photos, throwable.size, imagesCount
                )
            } else {
                try {
                    // A mismatch is only logged; the check-in is still posted.
                    if(imagesCount != checkInContainer.imageSent()) {
                        Timber.e(IllegalStateException("trying to send checkInRequest when imagesCount != imageSent()"))
                    }

                    apiRepository.postCheckIn(
                        checkInRequest = checkInContainer.checkInRequest,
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
                    // A container is added only after postCheckIn returns without throwing.
                    forReview.add(checkInContainer)
                } catch (e: Exception) {
                    // This logs the error body of an HttpException before the exception itself.
                    Timber.i("errorResponse=${logIfHttpException(e)}")
                    Timber.e(e, "Failed to send checkInRequest")
                    message += applicationContext.getString(R.string.failed_to_sent_check_in)
                    // Only 4xx client errors put the container in forReview as a success does.
                    // IOExceptions and other HTTP codes leave it out, so its notification gets
                    // status "err".
                    if(e is HttpException && e.code() in 400..499) {
                        forReview.add(checkInContainer)
                    }
                }
            }
            // The state is saved after every container whatever the outcome, including the
            // forReview result decided above.
            saveCheckInState(pendingRequestChecked = forReview, checkInContainer = checkInContainer)
            // The status follows forReview membership: success or a 4xx gives "status", and
            // everything else gives "err".
            val status = if (forReview.contains(checkInContainer)) "status" else "err"
            showNotification(checkInContainer.correlationId, license, message, identifier, status)
        }
    }

}
