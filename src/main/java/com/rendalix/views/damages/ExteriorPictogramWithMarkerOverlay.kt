/*
 * Lays out five pictogram-with-marker views in one zoomable area: the roof view sits in a box
 * bounded by four guidelines that are set as fractions of the available size, one view is stacked
 * above it, one below it, and one on each side. The state overload unpacks its five states into
 * the second overload. A single remembered zoom state serves both the zoomable modifier and the
 * marker scale, so every pictogram's markers follow the current zoom.
 */
package com.rendalix.views.damages

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.rendalix.compose.theme.AppTheme
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun ExteriorPictogramWithMarkerOverlay(
   model: ExteriorPictogramWithMarkerOverlayState,
   modifier: Modifier = Modifier,
) {
  // The arguments are passed by position, so they must stay in the roof, left, right, front, rear
  // order that the second overload declares.
  ExteriorPictogramWithMarkerOverlay(
    model.modelRoof,
    model.modelLeft,
    model.modelRight,
    model.modelFront,
    model.modelRear,
    modifier
  )
}

@Composable
fun ExteriorPictogramWithMarkerOverlay(
  modelRoof: StandalonePictogramWithMarkerState,
  modelLeft: StandalonePictogramWithMarkerState,
  modelRight: StandalonePictogramWithMarkerState,
  modelFront: StandalonePictogramWithMarkerState,
  modelRear: StandalonePictogramWithMarkerState,
  modifier: Modifier = Modifier,
){
  // This one state is read twice: by the zoomable modifier and by markerScale below, which keeps
  // zoom and marker size in step.
  val zoomState = rememberZoomState()

  // BoxWithConstraints provides the maxHeight and maxWidth that the guideline offsets below are
  // computed from.
  BoxWithConstraints(
    Modifier
      .wrapContentHeight()
      .then(modifier)
      .zoomable(zoomState)
      .run {
      // outline the area in the preview
      if(LocalInspectionMode.current) {
        // The border is drawn only in inspection mode, so it never appears at runtime.
        this.border(1.dp, Color.Cyan)
      } else {
        this
      }
    }
  ) {
    // Each offset is the available size times a fraction. For example, a maxHeight of 400.dp and a
    // fraction of 0.25 give a top guideline 100.dp down.
    val guidelineOverlayTop = this.maxHeight * GUIDELINE_OVERLAY_TOP_FRACTION_HEIGHT
    val guidelineOverlayBottom = this.maxHeight * GUIDELINE_OVERLAY_BOTTOM_FRACTION_HEIGHT
    val guidelineOverlayStart = this.maxWidth * GUIDELINE_OVERLAY_START_FRACTION_WIDTH
    val guidelineOverlayEnd = this.maxWidth * GUIDELINE_OVERLAY_END_FRACTION_WIDTH
    ConstraintLayout(
      modifier = Modifier
        .wrapContentHeight()
    ) {
      // Create guidelines
      val guidelineTop =
        createGuidelineFromTop(guidelineOverlayTop)
      // The bottom and end guidelines are measured inward from the bottom and end edges, so their
      // fractions are distances from those edges.
      val guidelineBottom =
        createGuidelineFromBottom(guidelineOverlayBottom)
      val guidelineStart =
        createGuidelineFromStart(guidelineOverlayStart)
      val guidelineEnd =
        createGuidelineFromEnd(guidelineOverlayEnd)

      // Create references to all items about the layout
      val (roof, left, right, front, rear) = createRefs()
      // Markers are drawn at the reciprocal of the zoom, so they keep their on-screen size.
      val markerScale = 1f / zoomState.scale

      // The roof symbol is placed between the guidelines
      Box(Modifier.constrainAs(roof, ExteriorPictogramWithMarkerOverlayGuidelines(
        guidelineTop, guidelineBottom, guidelineStart, guidelineEnd
      )).padding(2.dp)) {
        PictogramWithMarkerOverlay(modelRoof, markerScale = markerScale)
      }

      // Spans the roof's width and fills the space from the parent's top to the roof's top,
      // aligned to the roof's top edge.
      Box(Modifier.constrainAs(
        left,
        ExteriorPictogramWithMarkerOverlayAboveRoof(
          roof
        )
      ).padding(2.dp)) {
        PictogramWithMarkerOverlay(modelLeft, markerScale = markerScale)
      }

      // Spans the roof's width below the roof and is aligned to the roof's bottom edge.
      Box(Modifier.constrainAs(
        right,
        ExteriorPictogramWithMarkerOverlayBelowRoof(
          roof
        )
      ).padding(2.dp)) {
        PictogramWithMarkerOverlay(modelRight, markerScale = markerScale)
      }

      // Front and rear sit beside the roof, front on its start side and rear on its end side.
      Box(Modifier.constrainAs(front, PictogramLeftConstraints(roof)).padding(2.dp)) {
        PictogramWithMarkerOverlay(modelFront, markerScale = markerScale)
      }

      Box(Modifier.constrainAs(rear, PictogramRightConstraints(roof)).padding(2.dp)) {
        PictogramWithMarkerOverlay(modelRear, markerScale = markerScale)
      }

    }
  }
}

@Preview
@Composable
fun Preview(){
  // The preview shows only an empty theme and renders no pictograms.
  AppTheme {
  }
}
