/*
 * Approximates a CSS box-shadow. cssShadow offsets the layer by x and y and turns spread and blur
 * into a shadow elevation through the two-argument calculateElevation.
 */
package com.rendalix.compose.util

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Half the spread plus the blur: spread 8 and blur 4 give 8/2 + 4 = 8.
 */
fun calculateElevation(spread: Float = 0f, blur: Float = 0f) = spread / 2 + blur


/**
 * Also folds in the offsets: spread 4, x 2, y 8 and blur 6 give 2 + (4 + 6 - 2)/2 = 6.
 */
fun calculateElevation(
    spread: Float = 0f,
    x: Float = 0f,
    y: Float = 0f,
    blur: Float = 0f
): Float = spread / 2 + ((y / 2 + blur - x) / 2)


@Stable
fun Modifier.cssShadow(
    x: Dp = 0.dp,
    y: Dp = 0.dp,
    blur: Dp = 0.dp,
    spread: Dp = 0.dp,
    ambientShadowColor: Color = DefaultShadowColor,
    spotShadowColor: Color = ambientShadowColor
): Modifier {
    // When no argument is positive, the receiver comes back unchanged and no graphics layer is
    // added.
    return if (x > 0.dp || y > 0.dp || blur > 0.dp || spread > 0.dp) inspectable(
        if (isDebugInspectorInfoEnabled) {
            {
                name = "cssShadow"
                properties["x"] = x
                properties["y"] = y
                properties["blur"] = blur
                properties["spread"] = spread
                properties["ambientShadowColor"] = ambientShadowColor
                properties["spotShadowColor"] = spotShadowColor
            }
        } else NoInspectorInfo,
        { graphicsLayer {
            translationX = x.toPx()
            translationY = y.toPx()
            shadowElevation = calculateElevation(spread.toPx(), blur.toPx())
            this.ambientShadowColor = ambientShadowColor
            this.spotShadowColor = spotShadowColor
        } }
    ) else this
}
