/*
 * Carries a vehicle flow, check-in settings and request through check-in, with a companion helper
 * that writes vehicle and request keys into a Crashlytics report.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.VehicleEntity
import com.google.firebase.crashlytics.KeyValueBuilder

data class CheckInContainer(
    val flowResponse: FlowVehicle,
    val checkInSettings: CheckInSettings,
    val checkInRequest: CheckInRequest,
    val correlationId: String = flowResponse.correlationId,
    val siteId: Int?,
    val site: String?
) {
    /** Number of the request's photos (signature included) already uploaded. */
    fun imageSent(): Int = checkInRequest.photoSentCount()

    companion object {
        /** Adds the vehicle and check-in request keys to a crash report. */
        fun KeyValueBuilder.checkInContainerKeys(checkInContainer: CheckInContainer?) {
            with(VehicleEntity) {
                // The label picks the builder, since inside with the implicit receiver is
                // VehicleEntity; a null container yields a null vehicle.
                this@checkInContainerKeys.vehicleKeys(checkInContainer?.flowResponse?.vehicle)
            }
            CheckInRequest.checkinRequestKeys(
                this@checkInContainerKeys, checkInContainer?.checkInRequest
            )
        }
    }
}
