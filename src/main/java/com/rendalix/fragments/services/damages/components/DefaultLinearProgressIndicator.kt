/*
 * Wraps the Material 3 linear progress indicator with app grey colours, an 8dp height and no stop
 * indicator, and previews it beside a circular indicator. Callers pass progress as a lambda and
 * may override each styling argument.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme

/**
 * The empty default for drawStopIndicator draws nothing at the end of the track.
 */
@Composable
fun DefaultLinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = AppColors.grey3,
    trackColor: Color = AppColors.grey2,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
    drawStopIndicator: DrawScope.() -> Unit = {},
) {
    // The 8dp height comes before the caller's modifier, so a height set there is held to that
    // constraint rather than replacing it; progress is a fraction, so 0.8f fills four fifths of
    // the track.
    LinearProgressIndicator(
        modifier = Modifier.height(8.dp).then(modifier),
        progress = progress,
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap,
        gapSize = gapSize,
        drawStopIndicator = drawStopIndicator,
    )
}

@Preview
@Composable
private fun DefaultLinearProgressIndicatorPreview() {
    AppTheme {
        DefaultCircularProgressIndicator(
            progress = { 20f },
        )
        DefaultLinearProgressIndicator(
            progress = { 0.8f },
        )
    }
}
