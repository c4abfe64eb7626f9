/*
 * Builds argument-free navigation actions for leaving the scanner. Two target their destinations
 * by action id, and the global signature action comes from the graph's own directions.
 */
package com.rendalix.fragments.ocr.camera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections
import com.rendalix.R

/**
 * The private constructor leaves only the companion functions for use.
 */
class VehicleScannerServiceFragmentDirections private constructor() {
    companion object {
        fun actionVehicleScannerFragmentToCarNotFoundFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vehicleScannerFragment_to_carNotFoundFragment)

        fun actionVehicleScannerFragmentToScanResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vehicleScannerFragment_to_scanResultFragment)

        fun actionGlobalSignatureFragment2(): NavDirections =
            GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
