/*
 * Builds navigation targets for this screen. The editor action carries no arguments, so its Bundle
 * must be added separately, and the signature action is forwarded to the vehicle graph's global
 * directions.
 */
package com.rendalix.fragments.car_not_found

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphVehicleDirections
import com.rendalix.R

@StabilityInferred(parameters = 1)
public class CarNotFoundFragmentDirections private constructor() {
  public companion object {
    public fun actionCarNotFoundFragmentToAddEditVehicleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carNotFoundFragment_to_addEditVehicleFragment)

    public fun actionGlobalSignatureFragment2(): NavDirections =
        GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
