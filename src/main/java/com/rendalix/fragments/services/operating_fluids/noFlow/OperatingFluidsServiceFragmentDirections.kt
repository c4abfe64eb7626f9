/*
 * Same shape as the flow variant: a non-instantiable holder whose only companion function returns
 * GraphVehicleDirections.actionGlobalSignatureFragment2 for this fragment.
 */
package com.rendalix.fragments.services.operating_fluids.noFlow

import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections

class OperatingFluidsServiceFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
