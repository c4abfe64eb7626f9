/*
 * Exposes a single navigation action that returns the graph-level direction to the signature
 * destination.
 */
package com.rendalix.fragments.services.car_cleaning

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class CarCleaningServiceFragmentDirections {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
