/*
 * Exposes the navigation directions available from the technical defects list screen of the
 * check-in flow. Each function delegates to the global action of the same name in
 * GraphCheckinDirections, so this screen can jump to any check-in step without declaring actions
 * of its own. Callers pass the returned NavDirections to a NavController.
 */
package com.rendalix.fragments.check_in.damages.technical_defects

import androidx.navigation.NavDirections

import com.rendalix.GraphCheckinDirections

/**
 * The private constructor keeps the class from being created, so it only serves as a namespace for
 * the companion functions.
 */
class CheckInStepTechnicalDefectsListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMissingEquipmentsFragment(): NavDirections = GraphCheckinDirections.actionGlobalMissingEquipmentsFragment()

        fun actionGlobalFuelFragment(): NavDirections = GraphCheckinDirections.actionGlobalFuelFragment()

        fun actionGlobalInteriorDamageListFragment(): NavDirections = GraphCheckinDirections.actionGlobalInteriorDamageListFragment()

        fun actionGlobalCleanlinessFragment(): NavDirections = GraphCheckinDirections.actionGlobalCleanlinessFragment()

        fun actionGlobalExteriorDamageFragment(): NavDirections = GraphCheckinDirections.actionGlobalExteriorDamageFragment()

        fun actionGlobalLostPropertyFragment(): NavDirections = GraphCheckinDirections.actionGlobalLostPropertyFragment()

        fun actionGlobalDefuelFragment(): NavDirections = GraphCheckinDirections.actionGlobalDefuelFragment()

        fun actionGlobalTechnicalDefectsListFragment(): NavDirections = GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()

        /**
         * The numbered variants call separate GraphCheckinDirections functions from their
         * unnumbered counterparts. Keep each wrapper paired with its own global action when the
         * graph changes.
         */
        fun actionGlobalFuelFragment2(): NavDirections = GraphCheckinDirections.actionGlobalFuelFragment2()

        fun actionGlobalLastStepFragment(): NavDirections = GraphCheckinDirections.actionGlobalLastStepFragment()

        fun actionGlobalDefuelFragment2(): NavDirections = GraphCheckinDirections.actionGlobalDefuelFragment2()

        fun actionGlobalCleanlinessFragment2(): NavDirections = GraphCheckinDirections.actionGlobalCleanlinessFragment2()

        fun actionGlobalLastStepFragment2(): NavDirections = GraphCheckinDirections.actionGlobalLastStepFragment2()

        fun actionGlobalSignatureFragment(): NavDirections = GraphCheckinDirections.actionGlobalSignatureFragment()

        fun actionGlobalSummaryFragment(): NavDirections = GraphCheckinDirections.actionGlobalSummaryFragment()
    }
}
