/*
 * Maps each warning severity to the color and icon resources that a warning box is drawn with.
 */
package com.rendalix.views

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.rendalix.R

/**
 * Severity of a warning box: its border and background colors and its icon. The order matches
 * the warningType attribute values (yellow = 0, red = 1).
 */
enum class WarningType(
    @ColorRes val borderColor: Int,
    @ColorRes val backgroundColor: Int,
    @DrawableRes val iconResId: Int,
) {
    /**
     * Ordinal 0, so attribute value 0 picks yellow.
     */
    YELLOW(R.color.yellow, R.color.yellow_light, R.drawable.ic_yellow_alert),
    /**
     * Ordinal 1; reordering the entries breaks the match with the attribute values.
     */
    RED(R.color.red100, R.color.red_light, R.drawable.ic_red_alert),
}
