package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.ServiceContainer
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
    @Assisted params: WorkerParameters,
    private val userRepo: PendingRequestsRepository,
    private val apiRepository: LegacyApiRepository,
) : CoroutineWorker(appContext, params) {

    /**
     * Uploads each container's local photos, posts its service request only when every photo
     * upload succeeded, shows a summary notification, then writes removals and updated photo URLs
     * back to the repository.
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

            // Captures doneIndexedPhoto, so each call reports the count at the time of the call.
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
            // Non-fatal report used as a start marker, so the custom keys set above are sent with
            // it.
            Firebase.crashlytics.recordException(Exception("sync service start"))

            // Upload des photos locales (chemin commençant par "/"), les autres sont déjà des url de fichier en ligne
            container.serviceRequest.photos?.withIndex()?.filter { it.value[0] == '/' }?.forEach { indexedValue ->
                val localFilePath = indexedValue.value

                uploadPhoto(localFilePath, container.correlationId, container.site, container.siteId) { result ->
                    if (result.isSuccess) {
                        val urlOnlinePhotoFile = result.getOrThrow()
                        container.serviceRequest.photos?.let {
                            // The path is replaced in place, so once saved, a later run does not
                            // upload this photo again even if the post fails now.
                            doneIndexedPhoto++ // => incrémente doneIndexedPhoto pour les notifications
                            container.serviceRequest.photos!![indexedValue.index] =
                                urlOnlinePhotoFile // Remplace le chemin du fichier local par son url en ligne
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
                // A 4xx response drops the request from the queue; other HTTP codes and non-HTTP
                // errors keep it for a later run.
                if (errorResponse is HttpException && errorResponse.code() in 400..499) {
                    servicesToRemove.add(container)
                }
            } else message += applicationContext.getString(R.string.failed_to_sent_photos, failedPhotos.size, countPhotos)

            // Affiche le résumé d'envoi
            showNotification(container.correlationId, title, message)
        }

        // Applique les suppressions et sauvegarde le repository
        val toRemoveIds = servicesToRemove.map { it.correlationId }
        // Built after the uploads, so it carries the photo URLs that replaced local paths.
        val pendingRequestsMap = pendingRequests.serviceRequests.orEmpty().associateBy { it.correlationId }
        // Stored entries with no match in the map are kept unchanged, and entries with a null
        // correlationId are never removed.
        userRepo.updatePendingRequests { old ->
            // réinjecte les serviceRequests mis à jour (url des photos) depuis la map
            old.copy(
                serviceRequests = old.serviceRequests
                    ?.filterNot { it.correlationId != null && it.correlationId in toRemoveIds }
                    ?.mapTo(ArrayList()) { pendingRequestsMap[it.correlationId] ?: it })
        }
    }
}
