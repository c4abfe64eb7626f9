/*
 * Holds one composable lambda that renders the main check-vehicle screen from mocked state,
 * passing four empty lambdas so none of its callbacks does anything.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Main screen with mocked state and no-op callbacks
internal object CheckVehicleMainPreview {
    @JvmField
    val content: @Composable () -> Unit = {
        CheckVehicleMainScreen(
            CheckVehicleMainScreenState.mocked,
            {},
            {},
            {},
            {}
        )
    }
}
