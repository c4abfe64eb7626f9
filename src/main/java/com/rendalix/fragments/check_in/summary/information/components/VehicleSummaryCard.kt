/*
 * Builds a label-to-value map from a vehicle summary and lays it out as a text grid inside a card,
 * letting the caller add rows or replace existing ones.
 */
package com.rendalix.fragments.check_in.summary.information.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.test.form_lib.getString

@Composable
fun VehicleSummaryCard(
    vehicle: VehicleSummaryState,
    map: Map<String, String> = emptyMap()
) {
    // Colour, fuel and mileage fall back to an empty string when missing, so their rows still
    // appear. Mileage is truncated by toInt, so 12345.9 becomes 12345 followed by the km string.
    val factory = mapOf(
        "${stringResource(R.string.make)} & ${stringResource(R.string.model).lowercase()}" to "${vehicle.make} ${vehicle.model}",
        stringResource(R.string.contract) to vehicle.contract,
        stringResource(R.string.vin_number) to vehicle.vin,
        stringResource(R.string.colour) to (vehicle.color?.stringValueResId?.let {
            stringResource(
                it
            )
        } ?: ""),
        stringResource(R.string.fuel) to (vehicle.fuelType?.displayName?.getString() ?: ""),
        stringResource(R.string.mileage) to (vehicle.mileage?.let { "${it.toInt()} ${stringResource(R.string.km)}" }
            ?: ""),
    )

    DefaultCard {
        // In factory + map, a caller key equal to a built-in label replaces that row's value, and
        // new keys come after the built-in rows.
        GridTextComponent(
            data = factory + map,
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                )
        )
    }
}
