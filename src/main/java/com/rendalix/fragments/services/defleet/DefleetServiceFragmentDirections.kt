/*
 * Exposes GraphVehicleDirections' global signature action under this fragment's own directions
 * class.
 */
package com.rendalix.fragments.services.defleet

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class DefleetServiceFragmentDirections {
  companion object {
    fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
