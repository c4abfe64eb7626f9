/*
 * Gives the workshop fragment the global action to the signature screen by delegating to
 * GraphVehicleDirections, with no arguments.
 */
package com.rendalix.fragments.services.workshop

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class WorkshopServiceFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
