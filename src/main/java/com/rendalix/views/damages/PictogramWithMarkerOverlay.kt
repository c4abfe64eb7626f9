/*
 * Loads a pictogram with Coil, tracks the load state, and draws the marker overlay on top of the
 * image only once loading succeeds. The image is sized to the pictogram's aspect ratio, and the
 * overlay fills the same box, so markers line up with the picture. The zoomable variant rotates
 * the content, makes it zoomable and passes the inverse zoom scale down as the marker scale.
 */
package com.rendalix.views.damages

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.rendalix.R

import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable fun PictogramWithMarkerOverlay(
    model: StandalonePictogramWithMarkerState,
    modifier: Modifier = Modifier,
    markSize: Float = defaultMarkSize,
    markerScale: Float = 1.0f,
) {
    // Markers are only drawn once the pictogram has loaded successfully
    var painterState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    // Each state change is copied into painterState through onState, and that state decides
    // whether markers are drawn.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current).apply {
            data(model.pictogram)
            error(R.drawable.image_failed)
            // Only an Int pictogram is also used as the placeholder; any other type gets no
            // placeholder while loading.
            when(val pictogram = model.pictogram) {
                is Int -> placeholder(pictogram)
            }
            crossfade(true)
            scale(Scale.FIT)
        }.build(),
        onState = { painterState = it },
        contentScale = ContentScale.Fit,
        filterQuality = FilterQuality.High
    )

    Box(modifier = when {
        // In previews, a magenta border shows the composable's bounds.
        LocalInspectionMode.current -> modifier.border(1.dp, Color.Magenta)
        else -> modifier
    }, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = when {
                // Until the painter knows its intrinsic size, the image has no aspect ratio
                // constraint; a 400x200 pictogram gives a ratio of 2.0.
                painter.intrinsicSize != Size.Unspecified ->
                    Modifier.aspectRatio(
                        with(painter) { intrinsicSize.width / intrinsicSize.height }
                    )
                else -> Modifier
            }
        )
        when {
            // matchParentSize sizes the overlay to the Box, which wraps the image, so the overlay
            // covers exactly the image area.
            painterState is AsyncImagePainter.State.Success ->
                MarkersOverlay(model.markers, modifier = Modifier.matchParentSize(), markSize, markerScale)
        }
    }
}

@Composable fun ZoomablePictogramWithMarkerOverlay(
    model: StandalonePictogramWithMarkerState,
    modifier: Modifier = Modifier,
    markSize: Float = defaultMarkSize,
) {
    // At a zoom scale of 2, the marker scale passed down is 1/2 = 0.5.
    val zoomState = rememberZoomState()
    // Rotation is applied before zoomable, and the caller's modifier is chained after both.
    Box(modifier = Modifier
        .rotate(model.rotation)
        .zoomable(zoomState)
        .then(modifier)
    ) {
        // Markers keep their on-screen size regardless of zoom level
        PictogramWithMarkerOverlay(model, Modifier.padding(4.dp), markSize, 1/zoomState.scale)
    }
}
