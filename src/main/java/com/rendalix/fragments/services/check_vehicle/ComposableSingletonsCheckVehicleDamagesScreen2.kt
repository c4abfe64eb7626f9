/*
 * Renders CheckVehicleDamagesScreen with the no-pictogram mocked state and passes empty lambdas
 * for both of its callbacks.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

internal val damagesScreenNoPictogram: @Composable () -> Unit = {
    CheckVehicleDamagesScreen(
        CheckVehicleDamagesState.mockedNoPictogram,
        {},
        {}
    )
}
