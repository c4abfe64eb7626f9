/*
 * Immutable screen state pairing a vehicle form with a mode, which defaults to ADD.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.compose.runtime.Stable

@Stable
data class AddEditVehicleState(
    val form: AddEditVehicleForm = AddEditVehicleForm(),
    val mode: AddEditVehicleFragment.Mode = AddEditVehicleFragment.Mode.ADD
) {
    companion object {
        /**
         * Built once on first access, using every default.
         */
        val mocked: AddEditVehicleState by lazy {
            AddEditVehicleState()
        }
    }
}
