/*
 * Passes the global action to the signature screen on to GraphVehicleDirections; the private
 * constructor leaves only the companion usable.
 */
package com.rendalix.fragments.services.add_equipment

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class AddEquipmentServiceFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
