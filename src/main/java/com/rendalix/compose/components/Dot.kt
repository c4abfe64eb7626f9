/*
 * Draws a small filled circle as a standalone composable, and the preview renders a larger green
 * one.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.compose.theme.AppColors

/**
 * By default the dot is 2.dp and uses the surrounding content color, so it matches nearby text or
 * icons unless a color is passed.
 */
@Composable
fun Dot(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    size: Dp = 2.dp,
) {
    // The caller's modifier comes first in the chain, so any padding passed in sits outside the
    // painted circle.
    Box(
        modifier = modifier
            .background(color, CircleShape)
            .size(size)
    )
}

@Preview
@Composable
fun DotPreview() {
    Dot(color = AppColors.green100, size = 12.dp)
}
