package com.rendalix.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Square spacer: [height] is used for both sides.
 */
@Composable
fun Spacer(height: Dp) {
    Spacer(Modifier.size(height))
}

/**
 * Spacer between items laid out one under another: it takes only [height].
 */
@Composable
fun SpacerHorizontal(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * Spacer between items laid out side by side: it takes only [width].
 */
@Composable
fun SpacerVertical(width: Dp) {
    Spacer(Modifier.width(width))
}
