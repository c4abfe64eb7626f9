/*
 * Supplies the text label for the demo's show-sheet button, written as a RowScope extension that
 * callers reach through this object.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PickerModalBottomSheetButtonLabel {

	/**
	 * RowScope matches the receiver of Button's content slot, which is why the demo calls it with
	 * with(PickerModalBottomSheetButtonLabel) { invoke() }.
	 */
	@Composable
	operator fun RowScope.invoke() {
		Text(text = "Show Bottom Sheet")
	}
}
