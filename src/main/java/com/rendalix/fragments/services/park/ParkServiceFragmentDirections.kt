/*
 * Gives the park service screen the global signature navigation action by delegating to
 * GraphVehicleDirections; the class cannot be instantiated.
 */
package com.rendalix.fragments.services.park

import androidx.navigation.NavDirections

import com.rendalix.GraphVehicleDirections

class ParkServiceFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
