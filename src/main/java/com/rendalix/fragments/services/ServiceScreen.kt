/*
 * Wraps a service screen in a full-size Scaffold whose top bar shows a title, a back button and,
 * when a vehicle is given, a button that opens a bottom sheet with that vehicle's details. The
 * caller supplies the body through content, which receives the Scaffold's padding. Whether the
 * sheet is open is held locally in one saveable flag.
 */
package com.rendalix.fragments.services

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.Spacer
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultSmallButton
import com.rendalix.compose.components.modal_bottom_sheet.VehicleModalBottomSheet
import com.rendalix.repositories.api.response.VehicleEntity

@Composable
fun ServiceScreen(
    @StringRes titleResId: Int,
    vehicle: VehicleEntity?,
    backAction: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The flag starts false, and rememberSaveable keeps it across configuration changes, so an
    // open sheet stays open after a rotation.
    var isVehicleSheetOpen by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            DefaultTopAppBar(
                title = stringResource(id = titleResId) ,
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.ic_arrow_left,
                        onClick = backAction,
                    )
                },
                actions = {
                    if (vehicle != null) {
                        // The label shows the license plate and falls back to the VIN when the
                        // plate is null.
                        DefaultSmallButton(
                            iconId = R.drawable.car_details,
                            text = (vehicle.licensePlate ?: vehicle.vin),
                            onClick = { isVehicleSheetOpen = true },
                        )
                    }
                    Spacer(12.dp)
                }
            )
        },
        content = content
    )

    // The sheet is drawn after the Scaffold and only while a vehicle exists and the flag is set.
    // Dismissing it resets the flag.
    if (vehicle != null && isVehicleSheetOpen) {
        VehicleModalBottomSheet(
            vehicle = vehicle,
            onDismissRequest = { isVehicleSheetOpen = false }
        )
    }
}

@Preview
@Composable
fun ServiceScreenPreview() {
    // The empty trailing lambda is the content, so the preview renders only the top bar.
    ServiceScreen(
        titleResId = R.string.fueling,
        vehicle = VehicleEntity.mocked,
        backAction = {}
    ) { }
}
