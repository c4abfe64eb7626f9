/*
 * Shows a map as a vertical list of label/value rows. The `DisplayText` overload turns each key
 * and value into a string using the context resources, then passes the result to the `String`
 * overload, which draws one `Row` per entry. The two previews pass sample maps straight to the
 * `String` overload.
 */
package com.rendalix.compose.components.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.body4TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.test.form_lib.DisplayText

// Erases to the same JVM signature as the String overload, hence the distinct JVM name
@Composable
@JvmName("GridDisplayTextComponent")
fun GridTextComponent(
    data: Map<DisplayText, DisplayText>,
    modifier: Modifier = Modifier,
) {
    val resources = LocalContext.current.resources
    // Keyed on the `data` instance, so the strings are rebuilt only when a different map is
    // passed. `toMap` keeps the last pair when two keys resolve to the same string, so such
    // entries merge into one row.
    val stringData = remember(data) {
        derivedStateOf {
            buildList {
                data.forEach {
                    val key: String = it.key.getText(resources)
                    val value: String = it.value.getText(resources)
                    add(key to value)
                }
            }.toMap()
        }
    }
    // Everything is drawn by the `String` overload; this one only converts the map.
    GridTextComponent(
        data = stringData.value,
        modifier = modifier
    )
}

@Composable
fun GridTextComponent(
    data: Map<String, String>,
    modifier: Modifier = Modifier,
) {
    // The 8dp padding comes before the caller's modifier, so it wraps whatever size or background
    // the caller adds.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows follow the map's entry order; `mapOf` keeps insertion order.
        data.entries.forEachIndexed { index, it ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2 and 3 split the width left after the spacer. For example, a 308dp row
                // minus 8dp leaves 300dp: 120dp for the label and 180dp for the value.
                Text(
                    text = it.key.capitalize(Locale.current),
                    modifier = Modifier
                        .weight(2f)
                        .alignByBaseline(),
                    style = body4TextStyle(AppColors.grey3),
                    overflow = TextOverflow.Ellipsis
                )
                SpacerVertical(8.dp)
                Text(
                    text = it.value.capitalize(Locale.current),
                    modifier = Modifier
                        .weight(3f)
                        .alignByBaseline(),
                    style = body3TextStyle(AppColors.grey4),
                    overflow = TextOverflow.Ellipsis
                )
            }
            // A spacer goes between rows but not after the last one, so five entries get four
            // spacers. An empty map draws only the padding.
            if (index != data.size - 1) SpacerHorizontal(12.dp)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun GridTextComponentPreview() {
    val data: Map<String, String> = mapOf(
        stringResource(R.string.fuel_type) to "Value 1",
        stringResource(R.string.id) to "Value 2",
        stringResource(R.string.add) to "Value 3",
        stringResource(R.string.accessories) to "Value 4",
        stringResource(R.string.back) to "Value 5",
    )
    GridTextComponent(data)
}

@Composable
@Preview(showBackground = true)
fun GridTextComponentPreview2() {
    // Uses long label and value strings to show how the row handles lengthy text.
    val data: Map<String, String> = mapOf(
        stringResource(R.string.confirmation_finish_child_seat_control) to "Value 1",
        stringResource(R.string.back) to "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
    )
    GridTextComponent(data)
}
