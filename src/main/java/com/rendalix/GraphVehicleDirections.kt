/*
 * Gives the vehicle graph its one global action, signatureFragment2, as argument-free
 * NavDirections.
 */
package com.rendalix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GraphVehicleDirections private constructor() {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_signatureFragment2)
    }
}
