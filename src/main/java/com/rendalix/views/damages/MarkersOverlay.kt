/*
 * Draws damage markers as icons over a pictogram. MarkersOverlay measures the area it fills and
 * places one MarkerView per marker, each centred on fractional coordinates scaled to that area.
 */
package com.rendalix.views.damages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Marker size in dp used when a caller gives none.
 */
const val defaultMarkSize: Float = 16f

/**
 * The icon of [markerType], filling the size the modifier gives it.
 */
@Composable
fun MarkerView(
    markerType: MarkerType,
    modifier: Modifier = Modifier,
) {
    // The enum constant's name doubles as the accessibility description, so it is not translated.
    Image(
        painter = painterResource(markerType.iconRes),
        contentDescription = markerType.name,
        modifier = modifier,
    )
}

/**
 * Lays [markers] over the area it fills: each marker is centred on its position, given as
 * fractions of the area's width and height, and drawn [markSize] dp wide times [markerScale].
 */
@Composable
fun MarkersOverlay(
    markers: Collection<Marker>,
    modifier: Modifier = Modifier,
    markSize: Float = defaultMarkSize,
    markerScale: Float = 1.0f,
) {
    // BoxWithConstraints exposes maxWidth and maxHeight, which turn each marker's fractions into
    // dp.
    BoxWithConstraints(modifier = modifier) {
        // Example: the default 16 with a scale of 1.5 gives 24.dp.
        val size = (markSize * markerScale).dp
        // Half the size is subtracted so that the marker's centre, not its corner, lands on the
        // point. Example: an area 200.dp wide, xPercent 0.5 and a 16.dp marker give x = 100 − 8 =
        // 92.dp.
        markers.forEach { marker ->
            Box(
                Modifier
                    .offset(
                        x = maxWidth * marker.xPercent - size / 2,
                        y = maxHeight * marker.yPercent - size / 2,
                    )
                    .size(size)
            ) {
                // Given the same size as its box, so the icon fills it exactly.
                MarkerView(marker.type, Modifier.size(size))
            }
        }
    }
}
