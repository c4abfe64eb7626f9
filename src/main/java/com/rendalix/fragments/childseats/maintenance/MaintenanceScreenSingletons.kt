/*
 * Composable lambda rendering MaintenanceScreenContent from MaintenanceState.mocked, with every
 * callback, including the first positional one, a no-op.
 */
package com.rendalix.fragments.childseats.maintenance

import androidx.compose.runtime.Composable

val mockedMaintenanceScreen: @Composable () -> Unit = {
    MaintenanceScreenContent(
        {},
        state = MaintenanceState.mocked,
        onEvent = {},
        onPutOnStock = {},
        onForceRent = {}
    )
}
