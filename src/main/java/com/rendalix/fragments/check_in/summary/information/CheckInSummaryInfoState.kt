/*
 * Bundles a vehicle, a check-in request and check-in settings, and derives the check-in, signature
 * and vehicle sub-states from them once at construction, so copy() recomputes all three.
 */
package com.rendalix.fragments.check_in.summary.information

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.rendalix.fragments.check_in.summary.information.components.checkin.CheckinSummaryState
import com.rendalix.fragments.check_in.summary.information.components.signature.SignatureSummaryState
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.VehicleEntity

@Immutable
data class CheckInSummaryInfoState(
    val vehicle: VehicleEntity,
    val checkInRequest: CheckInRequest,
    val checkInSettings: CheckInSettings,
) {
    @Stable
    val checkinSummaryState = CheckinSummaryState(vehicle, checkInSettings, checkInRequest)
    /**
     * Only an explicit false hides the signature section; a null customerSignature or a null
     * enabled still builds one.
     */
    @Stable
    val signatureSummary: SignatureSummaryState? = if (checkInSettings.customerSignature?.enabled == false) null
    else SignatureSummaryState(checkInRequest)

    /**
     * The request's mileage overrides the vehicle's, so 12000 replaces 11500, and 11500 is kept
     * when the request has none.
     */
    @Stable
    val vehicleSummaryState = VehicleSummaryState(vehicle).let {
        it.copy(mileage = checkInRequest.mileage ?: it.mileage)
    }

    companion object {
        val mocked by lazy {
            CheckInSummaryInfoState(
                VehicleEntity.mocked,
                CheckInRequest.mocked,
                CheckInSettings.mocked
            )
        }
    }
}
