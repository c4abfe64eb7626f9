package com.rendalix

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rendalix.entities.MovementContainer
import com.rendalix.entities.PaymentContainer
import com.rendalix.entities.PendingRequests
import com.rendalix.entities.SaleContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.response.VehicleEntity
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
    val userRepo: PendingRequestsRepository,
    val apiRepository: LegacyApiRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns retry on any exception, so the whole pass runs again later. No pending requests at
     * all counts as success.
     */
    override suspend fun doWork(): Result {
        try {
            // Sales, payments and movements are synchronized in this order. A failure in one skips
            // the ones after it for this run.
            userRepo.getPendingRequests()?.run {
                synchronizeSales(this)
                synchronizePayment(this)
                synchronizeMovements(this)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to synchronize")
            // Backoff (default retry policy)
            return Result.retry()
        }
        return Result.success()
    }

    /**
     * A sale is dropped from the pending requests on SUCCESS or VALIDATION_ERROR. API_ERROR and
     * INTERNAL_ERROR keep it for the next run.
     */
    suspend fun synchronizeSales(pendingRequests: PendingRequests) {

        Timber.w("synchronizeSales size=" + pendingRequests.sales?.size)

        var serviceSale = applicationContext.getString(R.string.service_sale)
        val forRemoval = mutableListOf<SaleContainer>()

        pendingRequests.sales?.forEachIndexed { index, sale ->

            Timber.i("sync sale start sale=${sale.flowResponse.flow} index=$index")
            Timber.i("sync sale start saleRequest=${sale.saleRequest}")

            // Set for each item, so a crash report carries the keys of the sale being sent.
            Firebase.crashlytics.setCustomKeys {
                setSaleKeys(sale, this)
            }

            val vehicle: VehicleEntity = sale.flowResponse.vehicle
            var subtext: String? =
                vehicle.licensePlate + " / " + vehicle.make.name + " " + vehicle.model.name

            val correlationId = sale.correlationId
            // The plate or, if there is none, the VIN groups the notifications of one vehicle.
            val retailerVehicleId = vehicle.licensePlate ?: vehicle.vin

            showNotification(
                correlationId = correlationId,
                text = "[" + serviceSale + "] " + applicationContext.getString(R.string.uploading),
                subtext = subtext,
                groupId = retailerVehicleId
            )

            val endResult: String

            Timber.d("saleRequest[$index]=${sale.saleRequest}")
            val response = apiRepository.reportSale(sale)
            when (response.status) {
                VirtualPayResponse.Status.SUCCESS -> {
                    // A null message throws here. That skips the removal after the loop for the
                    // whole batch and makes doWork retry.
                    endResult = response.message!!
                    forRemoval.add(sale)
                }

                // Removed even though it failed, because resending the same operation would be
                // rejected again.
                VirtualPayResponse.Status.VALIDATION_ERROR -> {
                    endResult = response.message!!
                    // the correctness of inputs should be checked before, the correctness of corresponding operation
                    // matters (correctly given mandate or correct flow)
                    forRemoval.add(sale)
                }

                VirtualPayResponse.Status.API_ERROR -> {
                    endResult =
                        "${applicationContext.getString(R.string.failed_to_sent_sale)}: ${response.errorCode} ${response.message}"
                }

                VirtualPayResponse.Status.INTERNAL_ERROR -> endResult =
                    applicationContext.getString(R.string.failed_to_sent_sale)
            }

            // response back showing result
            showNotification(
                correlationId = correlationId,
                text = "[" + serviceSale + "] " + endResult,
                subtext = subtext,
                groupId = retailerVehicleId
            )
        }
        // remove processed pending requests
        userRepo.updatePendingRequests(removePendingRequests(forRemoval, pendingRequests))
    }

    /**
     * A payment is dropped on success, or on failure only when shouldDelete accepts the exception.
     * Otherwise it stays for the next run.
     */
    suspend fun synchronizePayment(pendingRequests: PendingRequests) {

        Timber.w("synchronizePayment size=" + pendingRequests.payments?.size)

        var serviceSale = applicationContext.getString(R.string.service_payment)
        val forRemoval = mutableListOf<PaymentContainer>()

        pendingRequests.payments?.forEachIndexed { index, payment ->

            Timber.i("sync payment start flow=${payment.flowResponse.flow}")
            Timber.i("sync payment start syncPaymentRequest=${payment.paymentRequest}")

            Firebase.crashlytics.setCustomKeys {
                setPaymentKeys(payment, this)
            }

            val vehicle: VehicleEntity = payment.flowResponse.vehicle
            var subtext: String? =
                vehicle.licensePlate + " / " + vehicle.make.name + " " + vehicle.model.name

            val correlationId = payment.correlationId
            val retailerVehicleId = vehicle.licensePlate ?: vehicle.vin

            showNotification(
                correlationId = correlationId,
                text = "[" + serviceSale + "] " + applicationContext.getString(R.string.uploading),
                subtext = subtext,
                groupId = retailerVehicleId
            )

            Timber.d("payments[$index]=${payment.paymentRequest}")
            var endResult: String
            // Any exception from reportPayment is handled here and never reaches doWork's retry.
            try {
                apiRepository.reportPayment(payment)
                endResult = applicationContext.getString(R.string.successfully_sent_payment)
                forRemoval.add(payment)
            } catch (e: Exception) {
                logIfHttpException(e)
                Timber.e(e, "Failed to send syncPaymentRequest")
                endResult = applicationContext.getString(R.string.failed_to_sent_payment)
                Timber.i("errorResponse=" + logIfHttpException(e))
                if (shouldDelete(e)) {
                    forRemoval.add(payment)
                }
            }

            // response back showing result
            showNotification(
                correlationId = correlationId,
                text = "[" + serviceSale + "] " + endResult,
                subtext = subtext,
                groupId = retailerVehicleId
            )
        }
        // remove processed pending requests
        userRepo.updatePendingRequests(removePendingRequests(forRemoval, pendingRequests))
    }

    /**
     * Movements persist their removals after every item. An exception on a later item keeps the
     * removals already made.
     */
    suspend fun synchronizeMovements(pendingRequests: PendingRequests) {
        Timber.w("synchronizeMovements size=" + pendingRequests.movementRequests?.size)

        var serviceSale = applicationContext.getString(R.string.service_movement)
        val forRemoval = mutableListOf<MovementContainer>()

        pendingRequests.movementRequests?.forEachIndexed { index, movement ->

            Timber.i("sync movement start flow=${movement.flowResponse.flow}")
            Timber.i("sync movement start movementRequest=${movement.movementRequest}")

            Firebase.crashlytics.setCustomKeys {
                setMovementKeys(movement, this)
            }

            val vehicle: VehicleEntity = movement.flowResponse.vehicle
            var subtext: String? =
                vehicle.licensePlate + " / " + vehicle.make.name + " " + vehicle.model.name

            val correlationId = movement.correlationId
            val retailerVehicleId = vehicle.licensePlate ?: vehicle.vin

            showNotification(
                correlationId = correlationId,
                text = "[" + serviceSale + "] " + applicationContext.getString(R.string.uploading),
                subtext = subtext,
                groupId = retailerVehicleId
            )

            Timber.d("movement.movementRequest[$index]=${movement.movementRequest}")
            val endResult: String

            // The try expression yields the notification text, already prefixed with the service
            // name.
            endResult = try {
                apiRepository.postMovement(movement.movementRequest, correlationId)
                // A non-fatal event recorded to mark a successful post in Crashlytics, not an
                // error.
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
                correlationId = correlationId,
                text = endResult,
                subtext = subtext,
                groupId = retailerVehicleId
            )

            // remove processed pending requests
            val toRemoveIds = forRemoval.map { it.correlationId }
            // Snapshot of the movements this pass started with, keyed by correlationId.
            val pendingRequestsMap = (pendingRequests.movementRequests ?: emptyList())
                .associateBy { it.correlationId }
            // Applied to the stored value, so movements added while this worker runs are kept.
            // Only those both marked for removal and present in the snapshot are filtered out.
            userRepo.updatePendingRequests { old ->
                old.copy(
                    movementRequests = old.movementRequests
                        ?.filterNot {
                            it.correlationId in toRemoveIds && pendingRequestsMap.containsKey(it.correlationId)
                        }
                        ?.let { ArrayList(it) }
                )
            }
        }
    }
}
