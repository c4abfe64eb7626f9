/*
 * Builds NavDirections for the global actions of the check-in navigation graph. Each factory wraps
 * a single action resource ID in ActionOnlyNavDirections, which carries no arguments. A caller
 * passes the result to NavController.navigate, and the navigation graph resource resolves the
 * destination and any pop behaviour.
 */
package com.rendalix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so only the companion factories can be used.
 */
class GraphCheckinDirections private constructor() {
    companion object {
        fun actionGlobalCleanlinessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_cleanlinessFragment)

        /**
         * Functions with the 2 suffix return different action IDs from their unsuffixed
         * counterparts, so each pair leads to distinct graph actions.
         */
        fun actionGlobalCleanlinessFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_cleanlinessFragment2)

        fun actionGlobalDefuelFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_defuelFragment)

        fun actionGlobalDefuelFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_defuelFragment2)

        fun actionGlobalExteriorDamageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_exteriorDamageFragment)

        fun actionGlobalFuelFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fuelFragment)

        fun actionGlobalFuelFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fuelFragment2)

        fun actionGlobalInteriorDamageListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_interiorDamageListFragment)

        fun actionGlobalLastStepFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_lastStepFragment)

        fun actionGlobalLastStepFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_lastStepFragment2)

        fun actionGlobalLostPropertyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_lostPropertyFragment)

        fun actionGlobalMissingEquipmentsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_missingEquipmentsFragment)

        fun actionGlobalSignatureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_signatureFragment)

        fun actionGlobalSummaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_summaryFragment)

        /**
         * Each call returns a new object, and all of these objects carry the same ID.
         */
        fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_technicalDefectsListFragment)
    }
}
