/*
 * Shows a vehicle's details in a full-height modal bottom sheet with a top app bar. Callers pass
 * either a VehicleEntity or a VehicleSummaryState. The entity overload converts its input and
 * delegates, so all rendering goes through the state overload and then the private Content
 * composable. Content puts an optional licence plate card above a card holding a label-value grid.
 * Closing the sheet is left to the caller through onDismissRequest.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.compose.style.card.greyCardColors
import com.rendalix.compose.style.text.header3TextStyle
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.form_lib.getString

/**
 * Wraps the entity in VehicleSummaryState, then hands it to the state overload so both entry
 * points render the same way.
 */
@Composable
fun VehicleModalBottomSheet(
    vehicle: VehicleEntity,
    onDismissRequest: () -> Unit
) {
    VehicleModalBottomSheet(
        vehicle = VehicleSummaryState(vehicle),
        onDismissRequest = onDismissRequest
    )
}

@Composable
fun VehicleModalBottomSheet(
    vehicle: VehicleSummaryState,
    onDismissRequest: () -> Unit
) {
    // The title fills the item_details format with the vehicle label capitalized for the current
    // locale; skipPartiallyExpanded makes the sheet open straight to full height instead of
    // stopping part-way.
    ModalBottomSheetWithTopAppBar(
        stringResource(
            R.string.item_details,
            stringResource(R.string.vehicle).capitalize(Locale.current)
        ),
        onDismissRequest,
        state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Content(vehicle)
    }
}

@Composable
private fun Content(vehicle: VehicleSummaryState) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The plate card and its trailing 8dp spacer appear only when a plate number exists, so
        // without a plate the grid card sits at the top.
        vehicle.licencePlateNumber?.let { plate ->
            DefaultCard(
                colors = greyCardColors()
            ) {
                Text(
                    text = plate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    style = header3TextStyle().copy(
                        textAlign = TextAlign.Center
                    )
                )
            }
            SpacerHorizontal(8.dp)
        }

        DefaultCard(
            colors = greyCardColors()
        ) {
            // mapOf keeps insertion order, so entries reach GridTextComponent in the order written
            // here. A missing colour, fuel type or mileage becomes an empty string, so the row
            // stays. toInt drops any fraction, so a mileage of 12345.9 reads as 12345 followed by
            // the km string.
            GridTextComponent(
                mapOf(
                    "${stringResource(R.string.make)}&${
                        stringResource(
                            R.string.model
                        ).lowercase()
                    }" to "${vehicle.make} ${vehicle.model}",
                    stringResource(R.string.contract) to vehicle.contract,
                    stringResource(R.string.vin_number) to vehicle.vin,
                    stringResource(R.string.colour) to (vehicle.color?.stringValueResId?.let {
                        stringResource(
                            it
                        )
                    } ?: ""),
                    stringResource(R.string.fuel) to (vehicle.fuelType?.displayName?.getString()
                        ?: ""),
                    stringResource(R.string.mileage) to (vehicle.mileage?.let { "${it.toInt()} ${
                        stringResource(
                            R.string.km
                        )
                    }" }
                        ?: ""),
                ),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    }
}

@Composable
@Preview
private fun VehicleModalBottomSheetPreview() {
    // Previews only Content with mocked state inside the app theme, without the bottom sheet
    // around it.
    AppTheme {
        Content(VehicleSummaryState.mocked)
    }
}
