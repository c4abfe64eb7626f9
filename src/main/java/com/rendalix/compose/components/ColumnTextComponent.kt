/*
 * Shows a map as a vertical list of label and value pairs, each entry in its own inner column with
 * the key in body3 style above the value in body2 style. The two previews build the map from
 * string resources, one with short values and one with a long value.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.style.text.body2TextStyle
import com.rendalix.compose.style.text.body3TextStyle

@Composable
fun ColumnTextComponent(data: Map<String, String>, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the fixed 8dp horizontal padding, so any padding it
    // adds sits inside that margin.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Entries appear in the map's iteration order, and mapOf keeps insertion order; an empty
        // map renders an empty column.
        data.forEach { (claveString, valor) ->
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // capitalize upper-cases only the first character using the current locale, so
                // "fuel type" becomes "Fuel type" and the rest is left unchanged.
                Text(
                    text = claveString.capitalize(Locale.current),
                    style = body3TextStyle()
                )
                SpacerHorizontal(2.dp)
                Text(
                    text = valor.capitalize(Locale.current),
                    style = body2TextStyle()
                )
            }

        }

    }
}

@Composable
@Preview(showBackground = true)
fun ColumnTextComponentPreview() {
    // mapOf keeps only the last value for equal keys, so two resources resolving to the same text
    // would show a single row.
    val map = mapOf(
        stringResource(R.string.fuel_type) to "Value 1",
        stringResource(R.string.id) to "Value 2",
        stringResource(R.string.add) to "Value 3",
        stringResource(R.string.accessories) to "Value 4",
        stringResource(R.string.back) to "Value 5"
    )

    ColumnTextComponent(map)
}

@Composable
@Preview(showBackground = true)
fun ColumnTextComponentPreview2() {
    // Pairs a long value with a key to preview how long text lays out.
    val map = mapOf(
        stringResource(R.string.confirmation_finish_child_seat_control) to "Value 1",
        stringResource(R.string.back) to "Lorem ipsum dolor sit amet, consectetur adipiscing elit"
    )

    ColumnTextComponent(map)
}
