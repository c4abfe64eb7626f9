/*
 * Exposes the global signature action for this fragment by delegating to GraphVehicleDirections.
 */
package com.rendalix.fragments.services.adblue

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class AdblueServiceFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
