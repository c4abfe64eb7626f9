/*
 * Forwards each global check-in navigation action to GraphCheckinDirections, so code on the
 * missing-equipments step can build NavDirections for any other check-in destination without
 * referring to the graph class. The class cannot be instantiated, and every action is an
 * argument-free companion function that returns whatever the graph helper builds.
 */
package com.rendalix.fragments.check_in.missing_equipments

import androidx.navigation.NavDirections

import com.rendalix.GraphCheckinDirections

/**
 * The private constructor leaves the companion object as the only entry point; nothing is stored,
 * so the functions may be called in any order and any number of times.
 */
class CheckInStepMissingEquipmentsFragmentDirections private constructor() {
  companion object {
    /**
     * The graph's action is returned unchanged; a destination added to the graph is reachable
     * through this class only once a matching forwarding function exists here.
     */
    public fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()

    public fun actionGlobalDefuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalDefuelFragment()

    public fun actionGlobalFuelFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalFuelFragment()

    public fun actionGlobalInteriorDamageListFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

    public fun actionGlobalCleanlinessFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalCleanlinessFragment()

    public fun actionGlobalExteriorDamageFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalExteriorDamageFragment()

    public fun actionGlobalSignatureFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSignatureFragment()

    public fun actionGlobalMissingEquipmentsFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

    public fun actionGlobalSummaryFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalSummaryFragment()

    public fun actionGlobalLostPropertyFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLostPropertyFragment()

    public fun actionGlobalLastStepFragment(): NavDirections =
        GraphCheckinDirections.actionGlobalLastStepFragment()

    /**
     * Qualifying with .Companion resolves to the same companion functions as the unqualified calls
     * above, so these behave like the other forwarders.
     */
    public fun actionGlobalFuelFragment2(): NavDirections =
        GraphCheckinDirections.Companion.actionGlobalFuelFragment2()

    public fun actionGlobalDefuelFragment2(): NavDirections =
        GraphCheckinDirections.Companion.actionGlobalDefuelFragment2()

    public fun actionGlobalLastStepFragment2(): NavDirections =
        GraphCheckinDirections.Companion.actionGlobalLastStepFragment2()

    public fun actionGlobalCleanlinessFragment2(): NavDirections =
        GraphCheckinDirections.Companion.actionGlobalCleanlinessFragment2()
  }
}
