/*
 * Exposes the vehicle graph's global signature action through this fragment's directions class by
 * delegating to GraphVehicleDirections.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.navigation.NavDirections

import com.rendalix.GraphVehicleDirections

class CheckVehicleFragmentDirections {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
