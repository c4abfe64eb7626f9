/*
 * Lays out five vehicle pictograms as ConstraintLayout content that can be zoomed. The roof sits
 * in the middle cell of a grid made by four guidelines. The left, right, front and rear views are
 * linked only to the roof's edges, so moving the roof moves all of them. Each view caps its size
 * from maxHeight and maxWidth and scales its markers against the zoom. After a composition is
 * applied, the scope is passed on through the start and end states and the channel.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import net.engawapg.lib.zoomable.ZoomState

/**
 * Serves as the composable content lambda. The host calls invoke with its Composer and change
 * flags, and the fields hold the host's shared state and the five pictogram models.
 */
internal class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<Any>,
    private val maxHeight: Float,
    private val maxWidth: Float,
    private val modelRoof: StandalonePictogramWithMarkerState,
    private val zoomState: ZoomState,
    private val modelLeft: StandalonePictogramWithMarkerState,
    private val modelRight: StandalonePictogramWithMarkerState,
    private val modelFront: StandalonePictogramWithMarkerState,
    private val modelRear: StandalonePictogramWithMarkerState
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The value is always Unit, so only the write matters; it happens at the start of every
        // pass through the content.
        contentTracker.value = Unit
        // Sets the source to content only while it is still unknown, so a source that is already
        // recorded is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before refs and guidelines are made, so each recomposition builds them
        // afresh instead of adding to the last pass.
        scope.reset()
        val constraintsScope: ConstraintLayoutScope = scope
        val refs = scope.createRefs()
        val roofRef = refs.component1()
        val leftRef = refs.component2()
        val rightRef = refs.component3()
        val frontRef = refs.component4()
        val rearRef = refs.component5()
        // 25f.div(100) is 0.25 and the next line gives 0.75. With the start guidelines at a third
        // and two thirds, the roof cell spans the middle half of the height and the middle third
        // of the width.
        val topGuideline = constraintsScope.createGuidelineFromTop(25f.div(100))
        val bottomGuideline = constraintsScope.createGuidelineFromTop(75f.div(100))
        val startGuideline = constraintsScope.createGuidelineFromStart(0.333f)
        val endGuideline = constraintsScope.createGuidelineFromStart(0.666f)
        val modifier: Modifier = Modifier
        val roofConstraints = remember(
            topGuideline,
            bottomGuideline,
            startGuideline,
            endGuideline
        ) {
            { constrain: ConstrainScope ->
                constrain.top.linkTo(topGuideline)
                constrain.bottom.linkTo(bottomGuideline)
                constrain.start.linkTo(startGuideline)
                constrain.end.linkTo(endGuideline)
                Unit
            }
        }
        // With maxHeight 500 and maxWidth 300, the caps are 300.dp high and 99.dp wide. The 2.dp
        // padding comes after the caps here, so it lies inside them.
        val modifier2 = with(constraintsScope) { modifier.constrainAs(roofRef, roofConstraints) }
            .heightIn(
                max = (
                    maxHeight.times(
                        0.6f
                    )
                    ).dp
            )
            .widthIn(
                max = (
                    maxWidth.times(
                        0.33f
                    )
                    ).dp
            )
            .wrapContentHeight()
            .padding(2.dp)
        // Outlines every pictogram when shown in the layout preview
        val enabled = LocalInspectionMode.current
        // LocalInspectionMode is true in the layout preview, where the view gets a 1.dp red
        // border; otherwise the modifier is used as built.
        val modifier4 = if (enabled) modifier2.border(1.dp, Color.Red) else {
            if (enabled) {
                throw NoWhenBranchMatchedException()
            }
            modifier2
        }
        // markerScale is the inverse of the zoom: at scale 2 the markers are drawn at 0.5, so the
        // zoom brings them back to their normal size.
        Box(
            modifier = modifier4,
            contentAlignment = Alignment.TopStart,
            content = {
                // Markers keep their size independent of the zoom level
                PictogramWithMarkerOverlay(
                    modelRoof,
                    markerScale = 1f.div(zoomState.scale)
                )
            }
        )
        // Centred horizontally on the roof with its bottom on the roof's top, so the left view
        // sits above the roof.
        val leftConstraints = remember(roofRef) {
            { constrain: ConstrainScope ->
                constrain.bottom.linkTo(roofRef.top)
                constrain.start.linkTo(roofRef.start)
                constrain.end.linkTo(roofRef.end)
                Unit
            }
        }
        // Here the padding comes before the caps, so the 2.dp lies outside the 0.6 and 0.33
        // limits, not inside them as for the roof.
        val modifier3 = with(constraintsScope) { modifier.constrainAs(leftRef, leftConstraints) }
            .padding(2.dp)
            .heightIn(
                max = (
                    maxHeight.times(
                        0.6f
                    )
                    ).dp
            )
            .widthIn(
                max = (
                    maxWidth.times(
                        0.33f
                    )
                    ).dp
            )
        val modifier6 = if (enabled) modifier3.border(1.dp, Color.Red) else {
            if (enabled) throw NoWhenBranchMatchedException()
            modifier3
        }
        Box(modifier6, Alignment.TopStart) {
            PictogramWithMarkerOverlay(
                modelLeft,
                markerScale = 1f.div(zoomState.scale)
            )
        }
        // Mirrors the left view: its top meets the roof's bottom, so the right view sits below the
        // roof.
        val rightConstraints = remember(roofRef) {
            { constrain: ConstrainScope ->
                constrain.top.linkTo(roofRef.bottom)
                constrain.start.linkTo(roofRef.start)
                constrain.end.linkTo(roofRef.end)
                Unit
            }
        }
        val modifier12 = with(constraintsScope) { modifier.constrainAs(rightRef, rightConstraints) }
            .padding(2.dp)
            .heightIn(
                max = (
                    maxHeight.times(
                        0.6f
                    )
                    ).dp
            )
            .widthIn(
                max = (
                    maxWidth.times(
                        0.33f
                    )
                    ).dp
            )
        val modifier9 = if (enabled) modifier12.border(1.dp, Color.Red) else {
            if (enabled) throw NoWhenBranchMatchedException()
            modifier12
        }
        Box(modifier9, Alignment.TopStart) {
            PictogramWithMarkerOverlay(
                modelRight,
                markerScale = 1f.div(zoomState.scale)
            )
        }
        // The front view starts from a fresh Modifier. Its 2.dp bottom padding plus the 2.dp added
        // after constrainAs gives 4.dp below and 2.dp on the other sides.
        val frontBase = Modifier
        val modifier5 = frontBase.padding(bottom = 2.dp)
        // Vertically centred on the roof with its end at the roof's start, so the front view sits
        // to the roof's left.
        val frontConstraints = remember(roofRef) {
            { constrain: ConstrainScope ->
                constrain.top.linkTo(roofRef.top)
                constrain.bottom.linkTo(roofRef.bottom)
                constrain.end.linkTo(roofRef.start)
                Unit
            }
        }
        // Front and rear are capped at 0.2 of maxHeight, a third of the roof's cap, which is
        // 100.dp when maxHeight is 500.
        val modifier10 = with(constraintsScope) { modifier5.constrainAs(frontRef, frontConstraints) }
            .padding(2.dp)
            .heightIn(
                max = (
                    maxHeight.times(
                        0.2f
                    )
                    ).dp
            )
            .widthIn(
                max = (
                    maxWidth.times(
                        0.33f
                    )
                    ).dp
            )
        val modifier7 = if (enabled) modifier10.border(1.dp, Color.Red) else {
            if (enabled) throw NoWhenBranchMatchedException()
            modifier10
        }
        Box(modifier7, Alignment.TopStart) {
            PictogramWithMarkerOverlay(
                modelFront,
                markerScale = 1f.div(zoomState.scale)
            )
        }
        val rearBase = Modifier
        val modifier13 = rearBase.padding(2.dp)
        // Uses the same vertical centring as the front view, but its start meets the roof's end,
        // so the rear view sits on the roof's right.
        val rearConstraints = remember(roofRef) {
            { constrain: ConstrainScope ->
                constrain.top.linkTo(roofRef.top)
                constrain.bottom.linkTo(roofRef.bottom)
                constrain.start.linkTo(roofRef.end)
                Unit
            }
        }
        val modifier11 = with(constraintsScope) { modifier13.constrainAs(rearRef, rearConstraints) }
            .heightIn(
                max = (
                    maxHeight.times(
                        0.2f
                    )
                    ).dp
            )
            .widthIn(
                max = (
                    maxWidth.times(
                        0.33f
                    )
                    ).dp
            )
        val modifier8 = if (enabled) modifier11.border(1.dp, Color.Red) else {
            if (enabled) throw NoWhenBranchMatchedException()
            modifier11
        }
        Box(modifier8, Alignment.TopStart) {
            PictogramWithMarkerOverlay(
                modelRear,
                markerScale = 1f.div(zoomState.scale)
            )
        }
        // Runs only after the composition is applied. start receives the scope from the previous
        // pass and end receives the current one. The scope is then sent with trySend, which does
        // not suspend.
        SideEffect {
            start.value = end.value
            end.value = constraintsScope
            channel.trySend(
                constraintsScope
            ).isSuccess
            Unit
        }
    }
}
