package com.rendalix.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the app draws from the Material icon set. Calling one, e.g. `AppIcon.DeviceIcon()`, gives
 * its [ImageVector] for Icon or Image.
 */
sealed class AppIcon(private val imageVector: () -> ImageVector) {
    operator fun invoke(): ImageVector = imageVector()

    data object DeviceIcon : AppIcon({ Icons.Filled.Phone })
    data object ScheduleIcon : AppIcon({ Icons.Filled.DateRange })
}
