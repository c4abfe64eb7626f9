/*
 * Supplies NavDirections for leaving the summary step. Each global action forwards unchanged to
 * the matching GraphCheckinDirections factory. The one local action wraps the summary-to-signature
 * action id in an ActionOnlyNavDirections, which carries no arguments. Callers pass the returned
 * directions to a NavController.
 */
package com.rendalix.fragments.check_in.summary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections
import com.rendalix.R

/**
 * With a private constructor, only the companion factories are usable, called as
 * CheckInStepSummaryFragmentDirections.actionX().
 */
class CheckInStepSummaryFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    /**
     * Numbered variants call their own GraphCheckinDirections methods, not the unnumbered ones, so
     * editing one of a pair leaves the other untouched.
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

    /**
     * This global action points back at the summary step and is forwarded like the rest.
     */
    public fun actionGlobalSummaryFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSummaryFragment()

    public fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()

    /**
     * Unlike the others, this is built here from an R action id. Navigating with it needs that
     * action to be defined on the current destination in the graph.
     */
    public fun actionSummaryFragmentToSignatureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_summaryFragment_to_signatureFragment)
  }
}
