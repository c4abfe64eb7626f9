/*
 * Immutable UI state for a vehicle check-in details screen. It bundles a check-in summary, a
 * signature summary and an optional license plate.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Immutable

import com.rendalix.fragments.check_in.summary.information.components.checkin.CheckinSummaryState
import com.rendalix.fragments.check_in.summary.information.components.signature.SignatureSummaryState

@Immutable
data class CheckVehicleCheckInDetailsState(
    val checkinSummaryState: CheckinSummaryState,
    val signatureSummaryState: SignatureSummaryState,
    val licensePlate: String?,
) {
    companion object {
        /**
         * Fixed sample built from each nested state's own mocked value, with a literal plate
         * string.
         */
        val mocked = CheckVehicleCheckInDetailsState(
            CheckinSummaryState.mocked,
            SignatureSummaryState.mockedWithReason,
            "licensePlate"
        )
    }
}
