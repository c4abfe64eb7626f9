/*
 * Lays out five vehicle pictograms (roof, left, right, front, rear), each drawn with its marker
 * overlay, inside a ConstraintLayout. The roof is constrained to four guidelines at 25% and 75% of
 * the height and 33.3% and 66.6% of the width. The other four are constrained through blocks keyed
 * on the roof's reference. Every marker is scaled by the inverse of the zoom scale. The class
 * implements the composable function shape directly, so its invoke just forwards the composer and
 * flags to the stored content lambda.
 */
package com.rendalix.views.damages

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.engawapg.lib.zoomable.ZoomState

/**
 * Holds the layout scope, the size limits, the zoom state and the five models that the content
 * lambda reads each time it runs.
 */
class ExteriorPictogramWithMarkerOverlayInlinedConstraintLayout5(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val changed: Int,
    val onHelpersChanged: () -> Unit,
    val maxHeight: Float,
    val maxWidth: Float,
    val modelRoof: StandalonePictogramWithMarkerState,
    val zoomState: ZoomState,
    val modelLeft: StandalonePictogramWithMarkerState,
    val modelRight: StandalonePictogramWithMarkerState,
    val modelFront: StandalonePictogramWithMarkerState,
    val modelRear: StandalonePictogramWithMarkerState
) : Function2<Composer, Int, Unit> {
  /**
   * The scope's helpersHashCode is captured before reset, so it can be compared after all children
   * are declared.
   */
  private val content: @Composable () -> Unit = {
    contentTracker.value = Unit
    val contentKey = scope.helpersHashCode
    scope.reset()
    val helpersHashCode = contentKey
    val refs = scope.createRefs()
    val roofRef = refs.component1()
    val leftRef = refs.component2()
    val rightRef = refs.component3()
    val frontRef = refs.component4()
    val rearRef = refs.component5()
    val topRow = scope.createGuidelineFromTop(0.25f)
    val bottomRow = scope.createGuidelineFromTop(0.75f)
    val leftColumn = scope.createGuidelineFromStart(0.333f)
    val rightColumn = scope.createGuidelineFromStart(0.666f)
    val constrainBlock = remember(topRow, bottomRow, leftColumn, rightColumn) {
      // Remembered on the four guidelines, so the same block instance is reused while they compare
      // equal.
      ConstrainToAnchors(topRow, bottomRow, leftColumn, rightColumn)
    }
    var jetpackDesktopModifier = with(scope) {
      // The roof's height is capped at 0.6 of maxHeight and its width at 0.33 of maxWidth, and the
      // 2dp padding sits inside those caps. For example, maxHeight 800 gives a 480dp cap. In
      // inspection mode, a 1dp red border shows the box's bounds.
      Modifier.constrainAs(roofRef, constrainBlock)
    }
    val isPreviewMode = LocalInspectionMode.current
    jetpackDesktopModifier = jetpackDesktopModifier.
        heightIn(max=maxHeight*0.6f.dp).
        widthIn(max=maxWidth*0.33f.dp).
        wrapContentHeight()
    jetpackDesktopModifier = jetpackDesktopModifier.padding(2.dp)
    if (isPreviewMode) jetpackDesktopModifier = jetpackDesktopModifier.
    border(1.dp, Color(0xFFFF0000))
    Box(jetpackDesktopModifier) {
      // The marker scale is the inverse of the zoom. A zoom scale of 2 gives markerScale 0.5.
      PictogramWithMarkerOverlay(modelRoof, markerScale = 1f / zoomState.scale)
    }
    val leftConstrainBlock = remember(roofRef) { ConstrainToReference4(roofRef) }
    val leftBaseModifier = with(scope) {
      // Here the 2dp padding is applied before the size caps, the reverse of the roof's order, and
      // there is no wrapContentHeight.
      Modifier.constrainAs(leftRef, leftConstrainBlock)
    }
    var leftModifier = leftBaseModifier.padding(2.dp)
    leftModifier = leftModifier.
        heightIn(max=maxHeight*0.6f.dp).
        widthIn(max=maxWidth*0.33f.dp)
    if (isPreviewMode) leftModifier = leftModifier.
        border(1.dp, Color(0xFFFF0000))
    Box(leftModifier) {
      // The same inverse-zoom marker scale as the roof.
      PictogramWithMarkerOverlay(modelLeft, markerScale = 1f / zoomState.scale)
    }
    val rightConstrainBlock = remember(roofRef) { ConstrainToReference7(roofRef) }
    val rightBaseModifier = with(scope) {
      // Mirrors the left pictogram, with its own block keyed on the roof reference.
      Modifier.constrainAs(rightRef, rightConstrainBlock)
    }
    var rightModifier = rightBaseModifier.padding(2.dp)
    rightModifier = rightModifier.
        heightIn(max=maxHeight*0.6f.dp).
        widthIn(max=maxWidth*0.33f.dp)
    if (isPreviewMode) rightModifier = rightModifier.
        border(1.dp, Color(0xFFFF0000))
    Box(rightModifier) {
      PictogramWithMarkerOverlay(modelRight, markerScale = 1f / zoomState.scale)
    }
    val frontConstrainBlock = remember(roofRef) { ConstrainToReference10(roofRef) }
    val frontBaseModifier = with(scope) {
      // The front gets a 2dp bottom padding before constrainAs, then 2dp on every side. Its height
      // is capped at 0.2 of maxHeight, for example 160dp when maxHeight is 800.
      Modifier.
          padding(0.dp, 0.dp, 0.dp, 2.dp).
          constrainAs(frontRef, frontConstrainBlock)
    }
    var frontModifier = frontBaseModifier.padding(2.dp)
    frontModifier = frontModifier.
        heightIn(max=maxHeight*0.2f.dp).
        widthIn(max=maxWidth*0.33f.dp)
    if (isPreviewMode) frontModifier = frontModifier.
        border(1.dp, Color(0xFFFF0000))
    Box(frontModifier) {
      PictogramWithMarkerOverlay(modelFront, markerScale = 1f / zoomState.scale)
    }
    val rearConstrainBlock = remember(roofRef) { ConstrainToReference13(roofRef) }
    val rearBaseModifier = with(scope) {
      // The rear's only padding comes before constrainAs. The expression 0.2f*maxHeight.dp yields
      // the same cap as maxHeight*0.2f.dp.
      Modifier.
          padding(2.dp).
          constrainAs(rearRef, rearConstrainBlock)
    }
    var rearModifier = rearBaseModifier.
        heightIn(max=0.2f*maxHeight.dp).
        widthIn(max=maxWidth*0.33f.dp)
    if (isPreviewMode) rearModifier = rearModifier.
        border(1.dp, Color(0xFFFF0000))
    Box(rearModifier) {
      PictogramWithMarkerOverlay(modelRear, markerScale = 1f / zoomState.scale)
    }
    if (scope.helpersHashCode != helpersHashCode) {
      // If declaring the children changed the helpers hash, onHelpersChanged runs after this
      // composition is applied.
      SideEffect(onHelpersChanged)
    }
  }

  /**
   * The changedFlags value is passed through as received.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changedFlags: Int): Unit {
    // At runtime a composable lambda takes the caller's composer and change flags.
    (content as Function2<Composer, Int, Unit>)(composer, changedFlags)
  }
}
