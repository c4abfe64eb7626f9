/*
 * Renders CheckVehicleMainScreen with the mockedNoTask state and empty click handlers, so no click
 * on this screen has any effect.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

@Composable
internal fun CheckVehicleMainScreenLambda3() {
    CheckVehicleMainScreen(
        state = CheckVehicleMainScreenState.mockedNoTask,
        onDamagesClick = {},
        onCheckInDetailsClick = {},
        onTaskFlowClick = {}
    )
}
