/*
 * Shows a list of items in a modal bottom sheet, marks the selected one with a check, and closes
 * the sheet after a different item is picked. The internal overload adapts a
 * SelectorValidatableState: it sorts the state's values by their display text, sends picks to
 * state.update and turns dismissal into clearing showSelector. The public overload wraps Content
 * in DefaultModalBottomSheet. Content draws a top bar with a close button and a lazy list of Item
 * rows, and scrolls to the selected item once on entry. The close button and item picks hide the
 * sheet first and call onDismissRequest only once that hide coroutine completes.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.button.DefaultButton
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.orEmpty
import com.rendalix.test.form_lib.resources
import com.rendalix.test.form_lib.getText

import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
internal fun <T> PickerModalBottomSheet(
    state: SelectorValidatableState<T, DisplayText>,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberPickerModalBottomSheetState()
){
    // Resources are read here so the sort key and the valueMapper lambda can both resolve
    // DisplayText into plain strings.
    val resources = resources()
    // The sort runs again only when state.values changes. It compares resolved strings, so it is
    // case-sensitive: "Beta" sorts before "alpha" because 'B' is 66 and 'a' is 97.
    val list = remember(state.values) {
        state.values.sortedBy {
            state.valueMapper(it).getText<String>(resources)
        }
    }
    // Dismissing only sets showSelector to false. Selection changes go straight to state.update.
    PickerModalBottomSheet(
        items = list,
        selectedItem = state.value,
        onSelectionChange = state::update,
        onDismissRequest = {
           state.showSelector = false
        },
        modifier = modifier
            .fillMaxWidth(),
        title = state.label.orEmpty().getText(),
        valueMapper = { state.valueMapper(it).getText(resources) },
        sheetState = sheetState
    )
}

/**
 * Items appear in the order they are given. With the default valueMapper, each row shows the
 * item's toString().
 */
@ExperimentalMaterial3Api
@Composable

fun <T> PickerModalBottomSheet(
    items: Collection<T>,
    selectedItem: T?,
    onSelectionChange: (T) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "",
    valueMapper: (T) -> String = { it.toString() },
    sheetState: SheetState = rememberPickerModalBottomSheetState()
) {
    DefaultModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = AppColors.grey1,
    ) {
        // Arguments are positional and must keep Content's parameter order.
        Content(
            selectedItem,
            items,
            title,
            sheetState,
            onDismissRequest,
            onSelectionChange,
            valueMapper
        )
    }
}

@ExperimentalMaterial3Api
@Composable
private fun <T> ColumnScope.Content(
    selectedItem: T?,
    items: Collection<T>,
    title: String,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onSelectionChange: (T) -> Unit,
    valueMapper: (T) -> String
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // This is remembered with no keys, so it keeps the coroutineScope, sheetState and
    // onDismissRequest from the first composition.
    val closeSheet: () -> Unit = remember {
        {
            // invokeOnCompletion fires after the hide animation ends, or after it is cancelled.
            // The caller therefore removes the sheet only once it is already hidden.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
        }
    }
    // Tapping the item that is already selected does nothing; the sheet stays open. The lambda is
    // rebuilt when selectedItem or onSelectionChange changes.
    val onItemClick: (T) -> Unit = remember(selectedItem, onSelectionChange) {
        { item ->
            if (item != selectedItem) {
                onSelectionChange(item)
                closeSheet()
            }
        }
    }
    // The null key makes this run once each time Content enters composition, using that first
    // composition's selectedItem and items.
    LaunchedEffect(null) {
        if (selectedItem != null) {
            val index = items.indexOf(selectedItem)
            // Index 0 is already at the top, and -1 means the item is not in the list, so both
            // skip scrolling. For index 3, the negative offset leaves item 3 sitting 60 px below
            // the list's top edge, so the row before it stays partly visible.
            if (index > 0) {
                listState.scrollToItem(index = index, scrollOffset = -60)
            }
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close icon shares closeSheet with item picks, so both hide the sheet the same way.
        DefaultTopAppBar(
            title = title,
            colors = whiteTopAppBarColors(),
            navigationIcon = {
                DefaultIconButton(
                    vectorResId = R.drawable.close,
                    onClick = closeSheet
                )
            }
        )
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 20.dp),
        ) {
            // The collection is copied to a list so rows can be fetched by index.
            val list = items.toList()
            items(count = list.size) {
                val item = list[it]
                Item(
                    index = it,
                    title = valueMapper(item),
                    selected = list[it] == selectedItem,
                    count = list.size,
                    onTap = { onItemClick(item) }
                )
                // Dividers go only between rows: four items get three dividers.
                if (it != list.size - 1) {
                    DefaultDivider(12.dp)
                }
            }
        }

    }
}

@ExperimentalMaterial3Api
@Composable
@Preview
fun ContentPreview() {
    // A static preview of Content without a sheet. onSelectionChange does nothing, so "item 1"
    // stays checked.
    val items = (0..3).map {
        "item $it"
    }
    var selectedItem by rememberSaveable {
        mutableStateOf(items[1])
    }
    AppTheme {
        Surface(color = AppColors.grey1) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Content(
                    items = items,
                    title = "change item",
                    selectedItem = selectedItem,
                    sheetState = rememberModalBottomSheetState(),
                    onSelectionChange = {},
                    onDismissRequest = {},
                    valueMapper = { it }
                )
            }
        }
    }
}

@ExperimentalMaterial3Api
@Composable
@Preview
fun InteractivePreview() {
    // show controls whether the sheet is composed. Dismissing sets it to false, and the button
    // below sets it back to true.
    val (show, setShow) = rememberSaveable {
        mutableStateOf(true)
    }
    val list = remember {
        List(4) {
            "item $it"
        }
    }
    var selectedItem by rememberSaveable {
        // The saved selection survives reopening, so the sheet scrolls to it and checks it again.
        mutableStateOf<String?>(list[1])
    }
    AppTheme {
        Surface(color = AppColors.grey1) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (show) {
                    PickerModalBottomSheet(
                        items = list,
                        title = "change item",
                        sheetState = rememberPickerModalBottomSheetState(),
                        selectedItem = selectedItem,
                        valueMapper = { it.uppercase() },
                        modifier = Modifier.fillMaxWidth(),
                        onSelectionChange = {
                            selectedItem = it
                        },
                        onDismissRequest = {
                            setShow(false)
                        },
                    )
                }
                DefaultButton(
                    title = "do magic here",
                    onClick = {
                        setShow(true)
                    }
                )
            }
        }
    }
}

@Composable
private fun Item(
    index: Int,
    count: Int,
    title: String,
    selected: Boolean = false,
    onTap: () -> Unit
) {
    // Rows form one rounded card. count == 1 is tested first because a lone row is both first and
    // last. With four rows, index 0 gets top padding and index 3 gets bottom padding.
    val padding = when {
        //single item
        count == 1 -> Modifier.padding(vertical = 4.dp)
        //first item
        index == 0 -> Modifier.padding(top = 4.dp)
        //last item
        index == count - 1 -> Modifier.padding(bottom = 4.dp)
        //other
        else -> Modifier
    }
    // For four rows, index 0 rounds its top corners, index 3 rounds its bottom corners, and
    // indices 1 and 2 stay rectangular.
    val shape = when {
        //single item
        count == 1 -> RoundedCornerShape(6.dp)
        //first item
        index == 0 -> RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)
        //last item
        index == count - 1 -> RoundedCornerShape(bottomStart = 6.dp, bottomEnd = 6.dp)
        //other
        else -> RectangleShape
    }
    // Selected rows get grey2 and all others white. The value is recomputed only when selected
    // flips.
    val color = remember(selected) {
        if (selected) AppColors.grey2 else AppColors.white
    }
    ListTile(
        title = title,
        modifier = padding,
        backgroundColor = color,
        shape = shape,
        onClick = onTap,
        trailing = {
            if (selected) {
                Icon(
                    painter = painterResource(id = R.drawable.check),
                    contentDescription = "check",
                    tint = AppColors.green
                )
            }
        }
    )
}

/**
 * Unlike the library default, skipPartiallyExpanded defaults to true, so the sheet opens at full
 * height instead of half height. confirmValueChange accepts every transition unless the caller
 * overrides it.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun rememberPickerModalBottomSheetState(
    skipPartiallyExpanded: Boolean = true,
    confirmValueChange: (SheetValue) -> Boolean = { true },
) = rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange)
