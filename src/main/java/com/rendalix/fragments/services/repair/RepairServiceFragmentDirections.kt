/*
 * Exposes the global signature navigation action for the repair fragment by delegating to the
 * vehicle graph's directions.
 */
package com.rendalix.fragments.services.repair

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class RepairServiceFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
