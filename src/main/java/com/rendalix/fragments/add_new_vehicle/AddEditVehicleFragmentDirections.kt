/*
 * Provides the navigation directions from the add/edit vehicle screen: a plain action to scan
 * results and the global signature action.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections
import com.rendalix.R

class AddEditVehicleFragmentDirections private constructor() {
    companion object {
        /**
         * This carries no arguments, so a caller that needs the task bundle navigates by id with
         * the bundle, as the event collector does.
         */
        fun actionAddEditVehicleFragmentToScanResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addEditVehicleFragment_to_scanResultFragment)

        fun actionGlobalSignatureFragment2(): NavDirections =
            GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
