package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Helpers for content that only stands in for real data, as in previews.
 */
internal object MockUtil {
    /** Light grey backdrop that marks a placeholder as such. */
    val MockModifier: Modifier = Modifier.background(Color(0xFFEEEEEE))
}
