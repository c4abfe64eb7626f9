/*
 * Wraps the Material 3 ModalBottomSheet with app defaults: a white container, no drag handle, and
 * sheet gestures turned on. It also leaves a gap at the top equal to the safe-drawing top inset
 * plus edgePadding. That top inset is consumed on the modifier, so content inside the sheet does
 * not add the same space again. The SheetState.isHiding extension reports when a sheet is heading
 * to Hidden.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.compose.theme.AppColors

/**
 * Default edgePadding, the extra space below the top safe area.
 */
val DefaultTioEdgePadding = 12.dp
/**
 * All parameters except edgePadding pass straight through to ModalBottomSheet. The arguments after
 * the named modifier are positional, so their order must match ModalBottomSheet's parameter list.
 */
@Composable
fun DefaultModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = AppColors.white,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable (() -> Unit)? = null,
    edgePadding: Dp = DefaultTioEdgePadding,
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable() (ColumnScope.() -> Unit)
) {
    // The sheet keeps clear of the top safe area plus the extra edge padding
    val topSafeInsets =
        WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
    // Example: a 24.dp status-bar inset plus the default 12.dp edge padding gives 36.dp of top
    // padding.
    val topSafePadding = topSafeInsets.asPaddingValues().calculateTopPadding() + edgePadding

    // consumeWindowInsets marks the top inset as used for descendants, so inset-aware content does
    // not add it on top of this padding. Start and end padding stay at zero.
    ModalBottomSheet(
        onDismissRequest,
        modifier = modifier
            .consumeWindowInsets(topSafeInsets)
            .padding(end = 0.dp, top = topSafePadding, start = 0.dp),
        sheetState,
        sheetMaxWidth,
        true, // sheetGesturesEnabled: the sheet can be dragged and swiped away
        shape,
        containerColor,
        contentColor,
        tonalElevation,
        scrimColor,
        dragHandle,
        contentWindowInsets,
        properties,
        content
    )
}

/**
 * True as soon as a hide starts, while the animation is still running and before currentValue
 * becomes Hidden.
 */
val SheetState.isHiding: Boolean get() = this.targetValue == SheetValue.Hidden
