/*
 * Builds an informational modal bottom sheet: InfoModalBottomSheet passes its dismiss callback,
 * modifier and sheet state to DefaultModalBottomSheet and fills it with Content. Content stacks a
 * centered title, an optional description and the caller's action buttons in one column. A preview
 * renders it with two sample buttons.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.style.text.bodyTextStyle
import com.rendalix.compose.style.text.headerTextStyle
import com.rendalix.compose.theme.AppTheme

@Composable
private fun Content(
  title: String,
  description: String?,
  actionButtons: @Composable ColumnScope.() -> Unit
) {
  // The two padding calls add up to 40dp above and below and 16dp on each side. The description
  // then gets another 40dp per side, so its text wraps narrower than the title.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 40.dp, horizontal = 0.dp)
      .padding(horizontal = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      title,
      style = headerTextStyle(),
      textAlign = TextAlign.Center,
    )
    // The 4.dp spacer sits inside this check, so a null description leaves no gap under the title.
    if (description != null) {
      SpacerHorizontal(4.dp)
      Text(
        description,
        style = bodyTextStyle(),
        textAlign = TextAlign.Center,
        modifier = Modifier
          .padding(horizontal = 40.dp)
      )
    }
    SpacerHorizontal(16.dp)
    // The buttons run in ColumnScope, so they stack vertically and centered between two 16.dp
    // spacers.
    actionButtons()
    SpacerHorizontal(16.dp)
  }
}

/**
 * Passing a hoisted SheetState lets the caller show or hide the sheet; otherwise a remembered
 * default is used.
 */
@Composable
fun InfoModalBottomSheet(
  modifier: Modifier = Modifier,
  title: String,
  description: String? = null,
  state: SheetState = rememberModalBottomSheetState(),
  onDismissRequest: () -> Unit,
  actionButtons: @Composable ColumnScope.() -> Unit,
) {
  DefaultModalBottomSheet(onDismissRequest, modifier, state) {
    Content(title, description, actionButtons)
  }
}

@Preview
@Composable
private fun Preview() {
  AppTheme {
    InfoModalBottomSheet(
      title = "Post Saved!",
      description = "You can browse all the posts you've saved from your profile page.",
      onDismissRequest = {},
      actionButtons = {
        PrimaryFilledButton(
          text = "Learn more",
          onClick = {},
          modifier = Modifier
            .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryOutlinedButton(
          text = "Got it!",
          onClick = {},
          modifier = Modifier
            .fillMaxWidth()
        )
      }
    )
  }
}
