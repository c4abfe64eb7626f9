/*
 * Wraps damagesScreenNoPictogram in a light gray Surface, passing that lambda directly as the
 * Surface content.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val damagesSurfaceNoPictogram: @Composable () -> Unit = {
    Surface(
        color = Color.LightGray,
        content = damagesScreenNoPictogram
    )
}
