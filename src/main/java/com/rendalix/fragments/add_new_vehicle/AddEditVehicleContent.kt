/*
 * Renders the vehicle screen with the fragment's view model; closing sends a back press to the
 * activity, if one is attached.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.compose.runtime.Composable

@Composable
fun AddEditVehicleContent(fragment: AddEditVehicleFragment) {
    AddEditVehicleScreen(onClose = {
        fragment.activity?.onBackPressed()
    }, vm = fragment.addEditVehicleViewModel)
}
