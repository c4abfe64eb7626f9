/*
 * Builds preview content for the damages screen from a default-constructed state with two empty
 * callbacks, then wraps it in a light-gray backdrop.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Damages screen with an empty default state and no-op callbacks
internal val checkVehicleDamagesPreviewContent: @Composable () -> Unit = {
    CheckVehicleDamagesScreen(
        CheckVehicleDamagesState(),
        {},
        {}
    )
}

/**
 * Passing the lambda above as the Surface content draws the screen over a light-gray background.
 */
internal val checkVehicleDamagesPreview: @Composable () -> Unit = {
    Surface(
        color = Color.LightGray,
        content = checkVehicleDamagesPreviewContent
    )
}
