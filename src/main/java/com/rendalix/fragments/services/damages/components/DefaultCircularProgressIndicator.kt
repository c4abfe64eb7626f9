/*
 * Wraps Material 3's determinate CircularProgressIndicator with the app's grey colours and
 * Material's default stroke width, cap and track gap, and limits the caller's progress to 0..1
 * before it reaches the indicator.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import com.rendalix.compose.theme.AppColors

/**
 * Circular twin of [DefaultLinearProgressIndicator], in the same colours. Progress is read through
 * a lambda at draw time; 0.25f draws a quarter of the ring, and values outside 0..1 are clamped.
 */
@Composable
fun DefaultCircularProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = AppColors.grey3,
    trackColor: Color = AppColors.grey2,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
) {
    // The caller's lambda is wrapped, not called here. For example, progress() returning 1.4f
    // draws a full ring, and -0.2f draws an empty one with only the track showing.
    CircularProgressIndicator(
        progress = { progress().coerceIn(0f, 1f) },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
        gapSize = gapSize,
    )
}
