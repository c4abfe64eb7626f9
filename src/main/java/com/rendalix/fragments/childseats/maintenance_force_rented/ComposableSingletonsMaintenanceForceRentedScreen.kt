package com.rendalix.fragments.childseats.maintenance_force_rented

import androidx.compose.runtime.Composable

/**
 * Arguments are positional, so reordering the content function's parameters would silently rebind
 * these no-op callbacks.
 */
internal object ComposableSingletonsMaintenanceForceRentedScreenKt {
    // Screen content rendered with the mocked state and no-op callbacks
    internal val `lambda-1`: @Composable () -> Unit = {
        MaintenanceForceRentedScreenContent(
            {},
            MaintenanceForceRentedScreenState.mocked,
            {},
            {},
        )
    }
}
