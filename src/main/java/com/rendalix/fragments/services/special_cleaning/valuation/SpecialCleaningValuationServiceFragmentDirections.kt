/*
 * Exposes the global signature navigation action under this fragment's name by delegating to
 * GraphVehicleDirections.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class SpecialCleaningValuationServiceFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
