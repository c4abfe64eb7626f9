/*
 * Renders the vehicle part of the check-in summary as a top-aligned, start-aligned column: a
 * section label, then the plate-or-VIN line, an 8 dp spacer and the vehicle card, all fed the same
 * VehicleSummaryState.
 */
package com.rendalix.fragments.check_in.summary.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.fragments.check_in.summary.information.components.LicencePlateOrVin
import com.rendalix.fragments.check_in.summary.information.components.VehicleSummaryCard

@Composable
fun VehicleDetailsSummary(state: VehicleSummaryState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The inner string resource is passed as the format argument of item_details, so the label
        // is built from two localized strings.
        SectionLabel(stringResource(
            R.string.item_details,
            stringResource(R.string.vehicle)
        ))
        LicencePlateOrVin(state)
        SpacerHorizontal(8.dp)
        VehicleSummaryCard(state)
    }
}
