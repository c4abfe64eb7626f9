/*
 * Gives damage screens a companion factory whose single call returns the NavDirections that
 * GraphVehicleDirections builds, so the caller never constructs the action itself.
 */
package com.rendalix.fragments.services.damages

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class DamageServiceFragmentDirections {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections {
            return GraphVehicleDirections.actionGlobalSignatureFragment2()
        }
    }
}
