/*
 * Draws the arrow_right vector drawable from the app resources as a RowScope extension, with a
 * null content description so accessibility services treat the image as decorative.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

object PickerModalBottomSheetIcon {

	@Composable
	operator fun RowScope.invoke() {
		Image(
			imageVector = ImageVector.vectorResource(id = com.rendalix.R.drawable.arrow_right),
			contentDescription = null,
		)
	}
}
