/*
 * Lets this fragment trigger the global signature action by delegating to the vehicle graph's
 * generated directions.
 */
package com.rendalix.fragments.services.fueling

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class FuelingServiceFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
