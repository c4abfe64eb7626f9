/*
 * Renders the fuel part of a check-in summary: a section label above a card that shows fuel type,
 * tank level and optional fueling notes as label-value rows, plus a photo grid when photos exist.
 * FuelSummarySection puts the label and FuelSummaryCard in a top-aligned column, and all content
 * comes from one FuelSummaryState.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.compose.components.photogrid.PhotosGridView
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.FuelType
import com.rendalix.test.form_lib.getString

@Composable
internal fun FuelSummaryCard(state: FuelSummaryState) {
    val labelFuelType = stringResource(com.rendalix.R.string.fuel_type)
    val labelTankLevel = stringResource(com.rendalix.R.string.tank_filling)

    // If the fuel type is null, both values become empty strings, yet both rows still appear in
    // the grid.
    val textFuelType = state.fuelType?.displayName?.getString().orEmpty()
    // The fuel type turns the raw fraction into text, so how the tank level reads depends on the
    // type.
    val textTankLevel = state.fuelType?.getFuelAmountText(state.fuelAmountFraction).orEmpty()

    // Kept mutable so a details row can be added later; mutableMapOf keeps insertion order, so
    // rows show fuel type, tank level, then details.
    val data = mutableMapOf(
        labelFuelType to textFuelType,
        labelTankLevel to textTankLevel,
    )
    val text = buildString {
        if (state.adBlueMissing)
            append(stringResource(com.rendalix.R.string.adblue_is_missing))
        // The newline goes in only when both notes are present, putting them on two lines; with
        // just one note there is no stray line break.
        if (state.adBlueMissing && state.fuelReceipt)
            append("\n")
        if (state.fuelReceipt)
            append(stringResource(com.rendalix.R.string.fuel_receipt_available))
    }
    // The details row is added only when at least one flag is set; otherwise the card shows just
    // two rows.
    if (text.isNotBlank())
        data[stringResource(com.rendalix.R.string.item_details, stringResource(com.rendalix.R.string.fueling))] = text
    DefaultCard {
        GridTextComponent(
            data, Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
        )
        // An empty photo list skips both the divider and the grid, so the card ends after the text
        // rows.
        if (state.photos.isNotEmpty()) {
            DefaultDivider(12.dp)
            PhotosGridView(
                photos = state.photos, modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp)
            )

        }
    }
}

@Composable
internal fun FuelSummarySection(state: FuelSummaryState) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    SectionLabel(
        text = stringResource(com.rendalix.R.string.fuel),
    )
    FuelSummaryCard(state)
}

@Preview
@Composable
fun PreviewFuelSummarySection() {
    AppTheme {
        // Previews the card alone, without the section label, with both notes shown and no photos.
        FuelSummaryCard(
            FuelSummaryState(
                fuelType = FuelType.Electric,
                fuelAmountFraction = 8,
                fuelReceipt = true,
                adBlueMissing = true,
                photos = emptyList()
            )
        )
    }
}
