/*
 * Exposes the check-in graph's global navigation actions for use from the fuel step. Each
 * companion function takes no arguments and returns the matching NavDirections from
 * GraphCheckinDirections unchanged, ready to pass to NavController.navigate. Nothing is stored or
 * computed here, so which destination an action reaches depends entirely on
 * GraphCheckinDirections.
 */
package com.rendalix.fragments.check_in.fuel

import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections

/**
 * The private constructor blocks instances, so the companion functions are the only way in.
 */
class CheckInStepFuelFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignatureFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSignatureFragment()

    fun actionGlobalExteriorDamageFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalExteriorDamageFragment()

    fun actionGlobalInteriorDamageListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

    fun actionGlobalLastStepFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment()

    /**
     * Numbered variants such as this one are separate actions from the unsuffixed ones with the
     * same name. They cannot be swapped freely, because each resolves to its own entry in
     * GraphCheckinDirections.
     */
    fun actionGlobalLastStepFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment2()

    fun actionGlobalFuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment()

    /**
     * Picking between the fuel action and its numbered twin must match the destination the caller
     * expects.
     */
    fun actionGlobalFuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment2()

    fun actionGlobalDefuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment()

    fun actionGlobalDefuelFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment2()

    fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    fun actionGlobalLostPropertyFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLostPropertyFragment()

    fun actionGlobalMissingEquipmentsFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

    fun actionGlobalSummaryFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSummaryFragment()

    fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()

    fun actionGlobalCleanlinessFragment2(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment2()
  }
}
