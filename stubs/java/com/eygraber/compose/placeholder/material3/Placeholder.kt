// Stand-in for com.eygraber:compose-placeholder-material3 (Modifier.placeholder), which no registry
// serves here. Only the parameters the app passes.
package com.eygraber.compose.placeholder.material3

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.isSpecified
import com.eygraber.compose.placeholder.PlaceholderHighlight

/**
 * While [visible], the content is hidden under a [shape] filled with [color], with [highlight]
 * animated on top of it. When not visible the content is drawn as is.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    highlight: PlaceholderHighlight? = null,
): Modifier = composed {
    val spec = highlight?.animationSpec
    val progress = if (visible && spec != null) {
        val transition = rememberInfiniteTransition(label = "placeholder")
        val value by transition.animateFloat(0f, 1f, spec, label = "placeholder_highlight")
        value
    } else {
        0f
    }
    // The library defaults to MaterialTheme.shapes.small and a theme colour; here the defaults are
    // a rectangle and light grey.
    val placeholderShape = shape ?: RectangleShape
    val placeholderColor = if (color.isSpecified) color else Color.LightGray
    drawWithContent {
        // The switch is instant, where the library crossfades between placeholder and content.
        if (!visible) {
            drawContent()
            return@drawWithContent
        }
        val outline = placeholderShape.createOutline(size, layoutDirection, this)
        drawOutline(outline, placeholderColor)
        if (highlight != null) {
            drawOutline(outline, highlight.brush(progress, size), alpha = highlight.alpha(progress))
        }
    }
}
