/*
 * Exposes the check-in graph's global navigation actions to the signature screen. Each function
 * forwards to the member with the same name on GraphCheckinDirections, so destinations and
 * navigation options are defined by that graph.
 */
package com.rendalix.fragments.check_in.signature

import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections

/**
 * The class holds no state, and every action lives in the companion, so callers use these
 * functions without an instance.
 */
class SignatureFragmentDirections {
  companion object {
    fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    /**
     * Actions ending in 2 are separate actions from those without the suffix and map to different
     * GraphCheckinDirections members, so choosing the wrong one runs a different graph action.
     */
    fun actionGlobalCleanlinessFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment2()

    fun actionGlobalDefuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment()

    fun actionGlobalDefuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment2()

    fun actionGlobalExteriorDamageFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalExteriorDamageFragment()

    fun actionGlobalFuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment()

    fun actionGlobalFuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment2()

    fun actionGlobalInteriorDamageListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

    fun actionGlobalLastStepFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment()

    fun actionGlobalLastStepFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment2()

    fun actionGlobalLostPropertyFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLostPropertyFragment()

    fun actionGlobalMissingEquipmentsFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

    /**
     * The list includes an action to the signature screen itself, so the screen can navigate to
     * itself.
     */
    fun actionGlobalSignatureFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSignatureFragment()

    fun actionGlobalSummaryFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSummaryFragment()

    /**
     * A global action added to the graph can only be reached through this class once a matching
     * forwarding function is added here.
     */
    fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()
  }
}
