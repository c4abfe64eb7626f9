/*
 * Places damagesScreenMocked inside a light gray Surface, matching damagesSurfaceNoPictogram
 * except that it uses the fully mocked damages state.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val damagesSurfaceMocked: @Composable () -> Unit = {
    Surface(
        color = Color.LightGray,
        content = damagesScreenMocked
    )
}
