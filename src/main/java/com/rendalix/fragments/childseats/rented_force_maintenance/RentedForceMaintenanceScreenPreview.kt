/*
 * Renders the screen content in an Android Studio Compose preview, fed the mocked state.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun RentedForceMaintenanceScreenPreview() {
    val mockedState = RentedForceMaintenanceState.mocked
    RentedForceMaintenanceScreenContent(
        onClose = {

        },
        state = mockedState,
        onEvent = {

        },
        onForceMaintenance = {

        }
    )
}
