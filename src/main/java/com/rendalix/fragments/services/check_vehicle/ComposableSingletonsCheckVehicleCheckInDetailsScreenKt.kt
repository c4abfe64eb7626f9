/*
 * Holds four parameterless composable lambdas, and each renders CheckVehicleCheckInDetailsScreen
 * with one fixed input. One lambda passes a null state. The other three build a state from
 * CheckinSummaryState.mocked, one of three signature summaries and the same plate string.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable
import com.rendalix.fragments.check_in.summary.information.components.checkin.CheckinSummaryState
import com.rendalix.fragments.check_in.summary.information.components.signature.SignatureSummaryState

/**
 * Passes null instead of a state object, which covers the case where the screen receives no state.
 */
internal val checkInDetailsWithoutState: @Composable () -> Unit = {
    CheckVehicleCheckInDetailsScreen(
        null
    )
}

internal val checkInDetailsWithReason: @Composable () -> Unit = {
    CheckVehicleCheckInDetailsScreen(
        CheckVehicleCheckInDetailsState(
            CheckinSummaryState.Companion.mocked,
            SignatureSummaryState.Companion.mockedWithReason,
            "licenseplate"
        )
    )
}

internal val checkInDetailsWithSignature: @Composable () -> Unit = {
    CheckVehicleCheckInDetailsScreen(
        CheckVehicleCheckInDetailsState(
            CheckinSummaryState.Companion.mocked,
            SignatureSummaryState.Companion.mockedWithSignature,
            "licenseplate"
        )
    )
}

/**
 * This lambda differs from the two above only in its signature part, which is
 * SignatureSummaryState.Empty.
 */
internal val checkInDetailsWithEmptySignature: @Composable () -> Unit = {
    CheckVehicleCheckInDetailsScreen(
        CheckVehicleCheckInDetailsState(
            CheckinSummaryState.Companion.mocked,
            SignatureSummaryState.Empty,
            "licenseplate"
        )
    )
}
