package com.rendalix.fragments.childseats.on_stock_force_maintenance

import androidx.compose.runtime.Composable

/** @suppress */
internal object ComposableSingletonsOnStockForceMaintenanceScreenKt {
    /** Content rendered with the mocked state and no-op callbacks. */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        OnStockForceMaintenanceScreenContent(
            onClose = {

            },
            state = OnStockForceMaintenanceState.mocked,
            onEvent = {

            },
            onForceMaintenance = {

            },
        )
    }
}
