/*
 * Renders CheckVehicleMainScreen with the mocked state and empty handlers for damages, check-in
 * details and task flow clicks.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

@Composable
internal fun CheckVehicleMainScreenLambda2() {
    CheckVehicleMainScreen(
        state = CheckVehicleMainScreenState.mocked,
        onDamagesClick = {},
        onCheckInDetailsClick = {},
        onTaskFlowClick = {}
    )
}
