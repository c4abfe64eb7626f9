/*
 * Supplies the exterior-damage check-in step with its navigation actions, each a direct
 * pass-through to the matching global action in GraphCheckinDirections. Every function takes no
 * arguments and returns whatever NavDirections that call produces, which a NavController can then
 * navigate with. Nothing is computed or stored here, so changing a destination means changing the
 * graph's global actions, not this class.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.rendalix.GraphCheckinDirections

@StabilityInferred(parameters = 1)
class CheckInStepExteriorDamageFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCleanlinessFragment(): NavDirections =
                GraphCheckinDirections.actionGlobalCleanlinessFragment()

        /**
         * The names ending in 2 delegate to separate global actions of their own, not to the
         * unnumbered ones, so the two are not interchangeable.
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

        fun actionGlobalSignatureFragment(): NavDirections =
                GraphCheckinDirections.actionGlobalSignatureFragment()

        fun actionGlobalSummaryFragment(): NavDirections =
                GraphCheckinDirections.actionGlobalSummaryFragment()

        fun actionGlobalTechnicalDefectsListFragment(): NavDirections =
                GraphCheckinDirections.actionGlobalTechnicalDefectsListFragment()
    }
}
