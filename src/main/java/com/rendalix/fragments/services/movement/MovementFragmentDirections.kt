/*
 * Forwards the movement screen's global signature navigation action to GraphVehicleDirections; the
 * private constructor permits only companion calls.
 */
package com.rendalix.fragments.services.movement

import androidx.navigation.NavDirections

import com.rendalix.GraphVehicleDirections

public class MovementFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalSignatureFragment2(): NavDirections = GraphVehicleDirections.actionGlobalSignatureFragment2()
  }
}
