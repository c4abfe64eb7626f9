/*
 * Holds one stored composable lambda that lays out three SelectableField calls top to bottom in a
 * column padded by 16 dp.
 */
package com.rendalix.compose.components.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
object ComposableSingletonsSelectableFieldKt {
  // Shows an empty field, a filled field and a field with an error.
  internal var `lambda-1`: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      SelectableField("", "Label, empty value", onClick = {})
      // Uses the same text arguments as the call below, so the two differ only in errorText.
      SelectableField("Value", "Label", onClick = {})
      // Every onClick in this column is an empty lambda, so clicking any field does nothing.
      SelectableField("Value", "Label", errorText = "Error", onClick = {})
    }
  }
}
