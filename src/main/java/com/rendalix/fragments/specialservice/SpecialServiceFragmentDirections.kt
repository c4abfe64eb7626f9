/*
 * Exposes the global signature navigation action through this fragment's directions class by
 * delegating to the graph-level directions object.
 */
package com.rendalix.fragments.specialservice

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class SpecialServiceFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()

    }
}
