/*
 * Draws a painter in a full-width box whose height follows from its width. The order of the
 * modifiers matters: the box takes the full width, loses horizontalPadding on each side, and
 * aspectRatio then sizes what remains.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/**
 * An image across the available width less [horizontalPadding] on each side, with its height
 * set by [aspectRatio] (width / height, so 0.9f is slightly taller than wide). The caller's
 * [modifier] applies inside the padding, to the image box itself.
 */
@Composable
internal fun ImageWrapper(
    horizontalPadding: Dp,
    aspectRatio: Float,
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // For example, 360.dp of width with 16.dp of padding leaves 328.dp, and aspectRatio 0.9f gives
    // about 364.4.dp of height. ContentScale.Fit keeps the painting inside that box.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .aspectRatio(aspectRatio)
            .then(modifier),
    )
}
