/*
 * Builds a demo screen in which a checkbox row sets whether the sheet skips its partially expanded
 * state, and a button toggles a picker sheet over a long item list. The selected item, the open
 * flag and the skip flag are held in rememberSaveable state, so they survive configuration
 * changes. The button flips openBottomSheet, which composes PickerModalBottomSheet. Its selection
 * callback writes selectedItem back, and its dismiss callback clears the flag so the sheet leaves
 * composition.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object PickerModalBottomSheetDemo {

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	operator fun invoke(it: PaddingValues) {
		// One long entry followed by "item 0" through "item 600" (0..600 is inclusive), which
		// gives 602 entries.
		val items =
			listOf("super long item super long item super long item super long item super long item super long item ") + (0..600).map { "item $it" }

		// Index 55 is "item 54", because index 0 holds the long entry.
		var selectedItem by rememberSaveable { mutableStateOf(items[55]) }

			var openBottomSheet by rememberSaveable { mutableStateOf(false) }
			// Allows you to skip the expansion of the sheet content.
			var skipPartiallyExpanded by rememberSaveable { mutableStateOf(true) }
			// Built from the current skip flag and passed to the picker, so the sheet opens fully
			// when the flag is true.
			val state = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
		Column(
			modifier = Modifier.padding(it),
			verticalArrangement = Arrangement.spacedBy(4.dp),
			horizontalAlignment = Alignment.Start,
		) {
			// The whole row is toggleable with a checkbox role, so tapping the text also flips the
			// flag.
			Row(
			modifier = Modifier.toggleable(
				value = skipPartiallyExpanded,
				role = Role.Checkbox,
				onValueChange = { skipPartiallyExpanded = it }
			),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			// A null onCheckedChange leaves click handling to the row, so a tap toggles the flag
			// only once.
			Checkbox(checked = skipPartiallyExpanded, onCheckedChange = null)
			Spacer(Modifier.width(16.dp))
			Text("Skip partially expanded State")
			}
				Button(
					onClick = { openBottomSheet = !openBottomSheet },
					modifier = Modifier.align(Alignment.CenterHorizontally),
					content = { with(PickerModalBottomSheetButtonLabel) { invoke() } },
				)
			}

				// The sheet exists only while the flag is true; onDismissRequest resets it to
				// false to remove the sheet.
				if (openBottomSheet) {
					PickerModalBottomSheet(
						items = items,
						selectedItem = selectedItem,
						onSelectionChange = { selectedItem = it },
						onDismissRequest = { openBottomSheet = false },
						title = "change item",
						sheetState = state,
					)
				}
	}
}
