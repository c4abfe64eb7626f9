/*
 * Exposes the global signature navigation action by delegating to GraphVehicleDirections.
 */
package com.rendalix.fragments.check_in

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class CheckInFragmentDirections {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
