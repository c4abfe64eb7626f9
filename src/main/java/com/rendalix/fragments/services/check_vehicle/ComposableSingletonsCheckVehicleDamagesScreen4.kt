/*
 * Renders CheckVehicleDamagesScreen with CheckVehicleDamagesState.mocked, and empty lambdas make
 * both callbacks do nothing.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

internal val damagesScreenMocked: @Composable () -> Unit = {
    CheckVehicleDamagesScreen(
        CheckVehicleDamagesState.mocked,
        {},
        {}
    )
}
