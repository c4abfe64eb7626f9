package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.rendalix.compose.theme.AppColors

/**
 * Scaffold whose bottom sheet is always fully open: it starts expanded, cannot be hidden or
 * dragged, and has no drag handle. The body behind the sheet shows the brand colour.
 *
 * @param sheetContent the sheet's content, laid out in a column from the sheet's top
 * @param content the body behind the sheet; it receives the scaffold's inner padding
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetContainerColor: Color = AppColors.white,
    containerColor: Color = AppColors.brand,
    content: @Composable (PaddingValues) -> Unit,
) {
    // skipHiddenState keeps the sheet from being hidden; swipes are off, so it stays expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = true,
        )
    )
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetShape = BottomSheetDefaults.ExpandedShape,
        sheetContainerColor = sheetContainerColor,
        sheetDragHandle = null,
        sheetSwipeEnabled = false,
        containerColor = containerColor,
        content = content,
    )
}
