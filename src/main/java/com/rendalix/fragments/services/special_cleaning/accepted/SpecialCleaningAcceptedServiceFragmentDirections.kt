/*
 * Exposes one navigation action that delegates to the vehicle graph's global signature action; the
 * private constructor leaves only the companion usable.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class SpecialCleaningAcceptedServiceFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignatureFragment2(
        ): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
    }
}
