/*
 * Supplies navigation actions to the defuel screen by passing each call to the function of the
 * same name on GraphCheckinDirections, so callers get a NavDirections without naming that graph
 * class. None of the functions take arguments, and each returns the result of its delegate
 * unchanged.
 */
package com.rendalix.fragments.services.defuel

import androidx.navigation.NavDirections
import com.rendalix.GraphCheckinDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DefuelServiceFragmentDirections private constructor() {
    companion object {
        /**
         * Names ending in 2 call their own function on GraphCheckinDirections, not the one without
         * the suffix.
         */
        fun actionGlobalCleanlinessFragment(): NavDirections = GraphCheckinDirections.actionGlobalCleanlinessFragment()

        fun actionGlobalCleanlinessFragment2(): NavDirections = GraphCheckinDirections.actionGlobalCleanlinessFragment2()

        fun actionGlobalDefuelFragment(): NavDirections = GraphCheckinDirections.actionGlobalDefuelFragment()

        fun actionGlobalDefuelFragment2(): NavDirections = GraphCheckinDirections.actionGlobalDefuelFragment2()

        fun actionGlobalExteriorDamageFragment(): NavDirections = GraphCheckinDirections.actionGlobalExteriorDamageFragment()

        fun actionGlobalFuelFragment(): NavDirections = GraphCheckinDirections.actionGlobalFuelFragment()

        fun actionGlobalFuelFragment2(): NavDirections = GraphCheckinDirections.actionGlobalFuelFragment2()

        fun actionGlobalInteriorDamageListFragment(): NavDirections = GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

        fun actionGlobalLastStepFragment(): NavDirections = GraphCheckinDirections.actionGlobalLastStepFragment()

        fun actionGlobalLastStepFragment2(): NavDirections = GraphCheckinDirections.actionGlobalLastStepFragment2()

        fun actionGlobalLostPropertyFragment(): NavDirections = GraphCheckinDirections.actionGlobalLostPropertyFragment()

        fun actionGlobalMissingEquipmentsFragment(): NavDirections = GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

        fun actionGlobalSignatureFragment(): NavDirections = GraphCheckinDirections.actionGlobalSignatureFragment()

        fun actionGlobalSummaryFragment(): NavDirections = GraphCheckinDirections.actionGlobalSummaryFragment()

        /**
         * Like the other functions here, it adds nothing to the directions it gets back.
         */
        fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
            GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()
    }
}
