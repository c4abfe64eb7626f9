/*
 * Shows the outcome of a child seat stock control: a scaffold with a close action wraps a
 * scrollable column with scan counts, a ready-to-rent card, and checklists for missing and
 * over-stock seats. The caller owns both selection maps, and each checklist passes a new copy of
 * its map to the matching change callback instead of mutating it. Each checklist keeps a local
 * select-all flag that updateCheckedStateMap and updateSelectAllState keep in step with the map.
 * While isLoading is true the save button is disabled and LoadingScreen is composed over the
 * column.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.Spacer
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppTheme

import kotlin.random.Random

/**
 * Lays out the scrollable body. The Scaffold padding arrives as paddingValues and is applied by
 * hand with spacers rather than as a modifier.
 */
@Composable
private fun ChildSeatControlResultContent(
    scanned: List<ChildSeat>,
    onOverStockSelection: Map<ChildSeat, Boolean>,
    onMissingStockSeatsSelection: Map<ChildSeat, Boolean>,
    readyToRent: List<ChildSeat>,
    onMissingStockSeatsSelectionChange: (Map<ChildSeat, Boolean>) -> Unit,
    onOverStockSelectionChange: (Map<ChildSeat, Boolean>) -> Unit,
    isLoading: Boolean,
    onButtonClick: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // size counts every seat in the map, whatever its Boolean value. These are the numbers of
    // over-stock and missing seats found, not how many are checked. The remembered lambda below is
    // rebuilt only when either count changes: 2 over-stock and 0 missing gives false, and 0 and 0
    // gives true.
    val overStockSelected = onOverStockSelection.size
    val missingStockSelected = onMissingStockSeatsSelection.size

    // Stock is in order when no seat is over stock or missing
    val isStockInOrder by lazy(
        remember(overStockSelected, missingStockSelected) {
            { overStockSelected + missingStockSelected == 0 }
        }
    )

    val paddingMedium = 12.dp
    val scrollState = rememberScrollState()

    // LoadingScreen is composed after the Column inside this Surface, so it is drawn above the
    // scrolling content.
    Surface(
        color = colorResource(id = R.color.grey1),
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = paddingMedium)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Column fills the whole Surface, so without these spacers the first item would
            // sit under the top bar. Content starts 12 dp below the height reported by
            // paddingValues.
            Spacer(modifier = Modifier.size(paddingMedium))
            Spacer(modifier = Modifier.size(paddingValues.calculateTopPadding()))

            // setRentButtonClickable receives isStockInOrder, which is true only when both
            // selection maps are empty.
            FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ScannedChildSeatFlow(
                    overStockSelected = overStockSelected,
                    onOverStockSelection = onOverStockSelection,
                    missingStockSeatsSelection = onMissingStockSeatsSelection,
                    missingStockSeatsSelected = missingStockSelected,
                    onTotalChildSeatsCount = scanned.size,
                    setRentButtonClickable = isStockInOrder
                )
            }

            SectionLabel(stringResource(R.string.control_details))

            val cardPadding = 16.dp

            DefaultCard {
                // ReadyToRentCard receives the number of scanned seats as its total, alongside the
                // ready-to-rent list.
                ReadyToRentCard(
                    cardPadding,
                    readyToRent,
                    onTotalChildSeatsCount = scanned.size
                )
            }

            // The missing-stock checklist appears only when at least one missing seat exists. An
            // empty map means the card and its spacer are skipped entirely.
            if (onMissingStockSeatsSelection.isNotEmpty()) {
                Spacer(
                    8.dp
                )

                ChildSeatSelector(
                    cardPadding = cardPadding,
                    headerText = stringResource(R.string.select_child_seats_you_want_to_set_rent),
                    checkedStateMap = onMissingStockSeatsSelection,
                    onChecklistStateChanged = onMissingStockSeatsSelectionChange
                )
            }

            // Same rule for over-stock seats: no entries, no checklist.
            if (onOverStockSelection.isNotEmpty()) {
                Spacer(
                    8.dp
                )

                ChildSeatSelector(
                    cardPadding = cardPadding,
                    headerText = stringResource(R.string.select_child_seats_you_want_to_set_on_stock),
                    checkedStateMap = onOverStockSelection,
                    onChecklistStateChanged = onOverStockSelectionChange
                )
            }

            Spacer(height = 20.dp)

            // Disabled while isLoading, so the save action can't be started again while loading is
            // shown.
            DefaultTextButton(
                text = stringResource(R.string.save_and_close),
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = onButtonClick,
                enabled = !isLoading
            )
            Spacer(modifier = Modifier.size(cardPadding))

            // Mirrors the top spacing so the last item can scroll clear of any bottom inset
            // reported by the Scaffold.
            Spacer(modifier = Modifier.size(paddingValues.calculateBottomPadding()))
        }
        LoadingScreen(isLoading = isLoading)
    }
}


/**
 * A null ControlDetails falls back to empty lists and maps. Each seat gets a random checked value,
 * so checkbox states differ between renders.
 */
@Composable
@Preview
private fun ChildSeatControlResultContentPreview(
    @PreviewParameter(ControlDetailsProvider::class) controlDetails: ControlDetails?
) {
    AppTheme {
        ChildSeatControlResultScreen(
            readyToRent = controlDetails?.onStock ?: listOf(),
            scanned = controlDetails?.scanned ?: listOf(),
            onOverStockSelection = controlDetails?.overStockSeats?.associateWith { Random.nextBoolean() } ?: mapOf(),
            onMissingStockSeatsSelection = controlDetails?.missingStockSeats?.associateWith { Random.nextBoolean() } ?: mapOf(),
            isLoading = false,
        )
    }
}

/**
 * Entry point: wraps the content in a Scaffold with a white top bar whose action calls onClose.
 * Every callback defaults to a no-op, so the checklists stay unchanged unless the caller stores
 * the maps it receives.
 */
@Composable
internal fun ChildSeatControlResultScreen(
    readyToRent: List<ChildSeat>,
    scanned: List<ChildSeat>,
    onOverStockSelection: Map<ChildSeat, Boolean>,
    onOverStockSelectionChange: (Map<ChildSeat, Boolean>) -> Unit = { },
    onMissingStockSeatsSelection: Map<ChildSeat, Boolean>,
    onMissingStockSeatsSelectionChange: (Map<ChildSeat, Boolean>) -> Unit = {},
    onButtonClick: () -> Unit = {},
    isLoading: Boolean = false,
    onClose: () -> Unit = { }
) {
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.control_result),
                actions = {
                    ChildSeatControlResultTopBarActions(onClose = onClose)
                },
                colors = whiteTopAppBarColors()
            )
        }
    ) { paddingValues ->
        ChildSeatControlResultContent(
            paddingValues = paddingValues,
            scanned = scanned,
            onOverStockSelection = onOverStockSelection,
            onMissingStockSeatsSelection = onMissingStockSeatsSelection,
            readyToRent = readyToRent,
            onMissingStockSeatsSelectionChange = onMissingStockSeatsSelectionChange,
            onOverStockSelectionChange = onOverStockSelectionChange,
            isLoading = isLoading,
            onButtonClick = onButtonClick
        )
    }
}

/**
 * One checklist card: a header, a select-all checkbox and the per-seat list, all writing through
 * onChecklistStateChanged.
 */
@Composable
private fun ChildSeatSelector(
    cardPadding: Dp,
    headerText: String,
    checkedStateMap: Map<ChildSeat, Boolean>,
    onChecklistStateChanged: (Map<ChildSeat, Boolean>) -> Unit,
    initialSelectAll: Boolean = false
) {
    // Local state starting at initialSelectAll, not derived from checkedStateMap. It only changes
    // through the two update helpers, so a map that starts all checked still shows select-all
    // unchecked.
    val selectAll = remember { mutableStateOf(initialSelectAll) }
    DefaultCard {
        Column(
            modifier = Modifier.padding(cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = headerText, modifier = Modifier.fillMaxWidth())
            // Keyed on the callback and the map, so the lambda always applies select-all to the
            // current map rather than one captured in an earlier composition.
            val onSelectAllChanged = remember(onChecklistStateChanged, checkedStateMap) {
                { checked: Boolean ->
                    updateSelectAllState(
                        onChecklistStateChanged,
                        checkedStateMap,
                        selectAll,
                        checked
                    )
                }
            }
            CheckboxWithLabel(
                text = stringResource(R.string.select_all),
                checked = selectAll.value,
                onCheckedChange = onSelectAllChanged,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(4.dp))
            DefaultCard(
                stroke = BorderStroke(1.dp, colorResource(id = R.color.grey1))
            ) {
                // The same selectAll state object is passed down, so the list can update the
                // header checkbox when single seats change.
                ChildSeatList(
                    checkedStateMap = checkedStateMap,
                    cardPadding = cardPadding,
                    onChecklistStateChanged = onChecklistStateChanged,
                    selectAll = selectAll
                )
            }
        }
    }
}


/**
 * Handles one seat's checkbox: it rebuilds the whole map with that seat changed, and sets
 * select-all only when every seat is checked.
 */
internal fun updateCheckedStateMap(
    checkedStateMap: Map<ChildSeat, Boolean>,
    onChecklistStateChanged: (Map<ChildSeat, Boolean>) -> Unit,
    selectAll: MutableState<Boolean>,
    it: ChildSeat,
    checked: Boolean
) {
    // toMutableMap makes a new map, so the caller's map stays unchanged and the callback receives
    // a separate instance.
    val mutableMap = checkedStateMap.toMutableMap()
    mutableMap[it] = checked
    // Example: {A=true, B=false} with B checked becomes {A=true, B=true}, so select-all turns
    // true. all() on an empty map also yields true.
    selectAll.value = mutableMap.all { entry -> entry.value }
    onChecklistStateChanged(mutableMap)
}

/**
 * Handles the select-all checkbox: it stores the new flag and pushes a map with every seat set to
 * it.
 */
internal fun updateSelectAllState(
    onChecklistStateChanged: (Map<ChildSeat, Boolean>) -> Unit,
    checkedStateMap: Map<ChildSeat, Boolean>,
    selectAll: MutableState<Boolean>,
    it: Boolean
) {
    selectAll.value = it
    // mapValues keeps every key and its order and replaces only the values. Unchecking turns
    // {A=true, B=false} into {A=false, B=false}.
    onChecklistStateChanged(checkedStateMap.mapValues { _ -> it })
}
