/*
 * Renders one labelled checkbox row per child seat in the map, in the map's iteration order, with
 * dividers between rows. ChildSeatSelectorContent holds the map, padding, change callback and
 * select-all state. ChildSeatList builds one and invokes it in the caller's ColumnScope. Each
 * checkbox change is passed to updateCheckedStateMap along with the map, the callback, the
 * select-all state, the seat and the new value.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultDivider

class ChildSeatSelectorContent(
    private val checkedStateMap: Map<ChildSeat, Boolean>,
    private val cardHorizontalPadding: Dp,
    private val onChecklistStateChanged: (Map<ChildSeat, Boolean>) -> Unit,
    private val selectAllChecked: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            checkedStateMap.entries.forEachIndexed { idx, entry ->
                val key = entry.key
                val isChecked = entry.value
                val modifier =
                    Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .padding(horizontal = cardHorizontalPadding, vertical = 4.dp)
                // The label text is the seat id in upper case.
                val keyId = key.id.uppercase()
                // Memoizes the handler per seat, so recomposition reuses it while the map,
                // callback and seat are unchanged; it forwards the new value to
                // updateCheckedStateMap.
                val onCheckedChange: (Boolean) -> Unit = remember(checkedStateMap, onChecklistStateChanged, key) {
                    { isSelected ->
                        updateCheckedStateMap(checkedStateMap, onChecklistStateChanged, selectAllChecked, key, isSelected)
                    }
                }
                CheckboxWithLabel(
                    text = keyId,
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = modifier,
                )
                // Draws a divider after every row except the last: with three seats, dividers
                // follow indices 0 and 1 only.
                if (idx < checkedStateMap.size - 1) {
                    DefaultDivider(cardHorizontalPadding)
                }
            }
        }
    }
}

/**
 * The seat rows of a selector card, one checkbox per seat.
 */
@Composable
internal fun ColumnScope.ChildSeatList(
    checkedStateMap: Map<ChildSeat, Boolean>,
    cardPadding: Dp,
    onChecklistStateChanged: (Map<ChildSeat, Boolean>) -> Unit,
    selectAll: MutableState<Boolean>,
) = ChildSeatSelectorContent(checkedStateMap, cardPadding, onChecklistStateChanged, selectAll)(this)
