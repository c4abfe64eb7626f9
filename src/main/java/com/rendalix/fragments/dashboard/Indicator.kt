/*
 * Immutable wrapper around one Android color resource id, usable in Compose.
 */
package com.rendalix.fragments.dashboard

import androidx.annotation.ColorRes
import androidx.compose.runtime.Immutable

@Immutable
data class Indicator(
    @ColorRes
    val colorResId: Int,
) {
}
