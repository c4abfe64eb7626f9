// Stand-in for com.eygraber:compose-placeholder (PlaceholderHighlight, PlaceholderHighlight.shimmer),
// which no registry serves here. Only the members the app calls.
package com.eygraber.compose.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

/**
 * A highlight drawn over a placeholder, animated by a progress value that runs from 0 to 1 with
 * [animationSpec].
 */
interface PlaceholderHighlight {
    val animationSpec: InfiniteRepeatableSpec<Float>?

    fun brush(progress: Float, size: Size): Brush

    fun alpha(progress: Float): Float

    companion object
}

/**
 * A shimmer: a radial gradient of [highlightColor] that grows across the placeholder. Its alpha
 * rises to full at [progressForMaxAlpha] and falls back to 0 at the end of each cycle.
 */
fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = tween(durationMillis = 1700, delayMillis = 200, easing = LinearEasing),
        repeatMode = RepeatMode.Restart,
    ),
    progressForMaxAlpha: Float = 0.6f,
): PlaceholderHighlight = Shimmer(highlightColor, animationSpec, progressForMaxAlpha)

private class Shimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float,
) : PlaceholderHighlight {

    override fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
        center = Offset.Zero,
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f),
    )

    override fun alpha(progress: Float): Float = when {
        progress <= progressForMaxAlpha -> progress / progressForMaxAlpha
        else -> (1f - progress) / (1f - progressForMaxAlpha)
    }.coerceIn(0f, 1f)
}
