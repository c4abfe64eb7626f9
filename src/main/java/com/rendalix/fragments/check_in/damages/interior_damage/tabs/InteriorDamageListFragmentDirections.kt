/*
 * Provides navigation shortcuts for InteriorDamageListFragment that return the check-in graph's
 * global actions. No state is kept here. Each function forwards to the matching
 * GraphCheckinDirections function and returns its NavDirections unchanged, without arguments, so
 * callers can reach any step of the check-in flow from this screen.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs

import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections

/**
 * The private constructor prevents instances, so these actions are reached only through the
 * companion object.
 */
class InteriorDamageListFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalInteriorDamageListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

    public fun actionGlobalExteriorDamageFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalExteriorDamageFragment()

    public fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    public fun actionGlobalFuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment()

    public fun actionGlobalDefuelFragment(): NavDirections = GraphCheckinDirections.actionGlobalDefuelFragment()

    public fun actionGlobalSignatureFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSignatureFragment()

    public fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()

    public fun actionGlobalLostPropertyFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLostPropertyFragment()

    public fun actionGlobalMissingEquipmentsFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

    public fun actionGlobalSummaryFragment(): NavDirections = GraphCheckinDirections.actionGlobalSummaryFragment()

    public fun actionGlobalLastStepFragment(): NavDirections = GraphCheckinDirections.actionGlobalLastStepFragment()

    /**
     * The functions with a 2 suffix are separate actions, each forwarding to its own like-named
     * GraphCheckinDirections function rather than to the unsuffixed one.
     */
    public fun actionGlobalFuelFragment2(): NavDirections = GraphCheckinDirections.actionGlobalFuelFragment2()

    public fun actionGlobalCleanlinessFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment2()

    public fun actionGlobalDefuelFragment2(): NavDirections = GraphCheckinDirections.actionGlobalDefuelFragment2()

    public fun actionGlobalLastStepFragment2(): NavDirections = GraphCheckinDirections.actionGlobalLastStepFragment2()
  }
}
