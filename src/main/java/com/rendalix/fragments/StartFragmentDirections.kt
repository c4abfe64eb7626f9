/*
 * Supplies the navigation targets reachable from the start screen as argument-free NavDirections,
 * ready to pass to a NavController's navigate call. Local actions wrap action ids declared for a
 * destination in ActionOnlyNavDirections, whose argument bundle is empty. Global actions simply
 * forward to GraphCheckinDirections, so their ids and behaviour are defined there. The companion
 * holds no state, and every method takes no parameters.
 */
package com.rendalix.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections
import com.rendalix.R

/**
 * All entry points live in the companion object, so callers write
 * StartFragmentDirections.actionX() without creating an instance.
 */
public class StartFragmentDirections {
  public companion object {
    /**
     * Resolves against the current destination's actions, so navigate throws at runtime if that
     * destination does not define this id; two ActionOnlyNavDirections with the same id compare
     * equal.
     */
    public fun actionStartFragment2ToSignatureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startFragment2_to_signatureFragment)

    /**
     * Forwarded unchanged to GraphCheckinDirections; changing the target means changing that
     * action there, not here.
     */
    public fun actionGlobalSummaryFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSummaryFragment()

    public fun actionGlobalSignatureFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSignatureFragment()

    /**
     * The action id is named for checkInFragment rather than this destination, so it only resolves
     * when the NavController's current destination or its graph defines that id.
     */
    public fun actionCheckInFragmentToSummaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_summaryFragment)

    public fun actionCheckInFragmentToMissingEquipmentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_missingEquipmentsFragment)

    public fun actionGlobalMissingEquipmentsFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

    public fun actionCheckInFragmentToCleanlinessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_cleanlinessFragment)

    public fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    public fun actionCheckInFragmentToLostPropertyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_lostPropertyFragment)

    public fun actionGlobalLostPropertyFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLostPropertyFragment()

    public fun actionCheckInFragmentToExteriorDamageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_exteriorDamageFragment)

    public fun actionGlobalExteriorDamageFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalExteriorDamageFragment()

    public fun actionCheckInFragmentToInteriorDamageListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_interiorDamageListFragment)

    public fun actionGlobalInteriorDamageListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

    public fun actionCheckInFragmentToTechnicalDefectsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_technicalDefectsListFragment)

    public fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()

    public fun actionCheckInFragmentToLastStepFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_lastStepFragment)

    public fun actionGlobalLastStepFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment()

    public fun actionCheckInFragmentToFuelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_fuelFragment)

    public fun actionGlobalFuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment()

    public fun actionCheckInFragmentToDefuelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkInFragment_to_defuelFragment)

    public fun actionGlobalDefuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment()

    /**
     * Each suffixed variant is a separate action from the unsuffixed one of the same name (for
     * example actionGlobalCleanlinessFragment) and resolves its own id in GraphCheckinDirections,
     * so choosing one over the other may lead to a different destination or different options.
     */
    public fun actionGlobalCleanlinessFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment2()

    public fun actionGlobalLastStepFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment2()

    public fun actionGlobalDefuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment2()

    public fun actionGlobalFuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment2()
  }
}
