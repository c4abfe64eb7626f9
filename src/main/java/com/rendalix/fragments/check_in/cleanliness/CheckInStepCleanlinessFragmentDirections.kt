/*
 * Exposes the check-in graph's global navigation actions to the cleanliness step by forwarding
 * each call to the same-named function on GraphCheckinDirections and returning its NavDirections
 * unchanged. It holds no state and needs no call order.
 */
package com.rendalix.fragments.check_in.cleanliness

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections

@StabilityInferred(parameters = 1)
public class CheckInStepCleanlinessFragmentDirections private constructor() {
  /**
   * The private constructor leaves the companion as the only entry point, so callers write
   * CheckInStepCleanlinessFragmentDirections.actionGlobalX() without creating an instance.
   */
  public companion object {
    public fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    /**
     * Calls its own GraphCheckinDirections function rather than actionGlobalCleanlinessFragment,
     * so the two entries here can be repointed independently.
     */
    public fun actionGlobalCleanlinessFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment2()

    public fun actionGlobalDefuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment()

    public fun actionGlobalDefuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment2()

    public fun actionGlobalExteriorDamageFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalExteriorDamageFragment()

    public fun actionGlobalFuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment()

    public fun actionGlobalFuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment2()

    public fun actionGlobalInteriorDamageListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

    public fun actionGlobalLastStepFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment()

    public fun actionGlobalLastStepFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment2()

    public fun actionGlobalLostPropertyFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLostPropertyFragment()

    public fun actionGlobalMissingEquipmentsFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

    public fun actionGlobalSignatureFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSignatureFragment()

    public fun actionGlobalSummaryFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSummaryFragment()

    /**
     * Like every other function here, it builds nothing itself, so any change to where an action
     * leads belongs in GraphCheckinDirections, not in this class.
     */
    public fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()
  }
}
