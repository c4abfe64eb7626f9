/*
 * Picks a pictogram view for a damage marker state and shows it centred on a full-size white page.
 * The state's runtime type alone chooses the view: exterior states get the exterior overlay,
 * standalone states the zoomable one.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlay
import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlayState
import com.rendalix.views.damages.PictogramWithMarkerState
import com.rendalix.views.damages.StandalonePictogramWithMarkerState
import com.rendalix.views.damages.ZoomablePictogramWithMarkerOverlay

/**
 * Handles the different visual representation for the damage visuals.
 */
@Composable
fun DamageVisualPage(state: PictogramWithMarkerState) {
    // animateContentSize animates the box's size changes, such as when the state switches to
    // another view.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .animateContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each branch centres its view, overriding the TopStart default; a state matching neither
        // branch leaves the white box empty.
        when (state) {
            is ExteriorPictogramWithMarkerOverlayState -> ExteriorPictogramWithMarkerOverlay(
                model = state, modifier = Modifier.align(Alignment.Center)
            )
            is StandalonePictogramWithMarkerState -> ZoomablePictogramWithMarkerOverlay(
                model = state, modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
