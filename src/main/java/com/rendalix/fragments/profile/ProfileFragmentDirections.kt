/*
 * Supplies NavDirections for leaving the profile screen. Four of the companion functions simply
 * forward to GraphMainDirections, so they return whatever that object builds for its global
 * clear-backstack actions. The fifth wraps a single action id in ActionOnlyNavDirections, which
 * carries no arguments. The private constructor means callers use only the companion functions.
 */
package com.rendalix.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphMainDirections
import com.rendalix.R

class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionGlobalRootBlockFragmentClearBackstack(): NavDirections =
            GraphMainDirections.actionGlobalRootBlockFragmentClearBackstack()

        fun actionGlobalSignInFragmentClearBackstack(): NavDirections =
            GraphMainDirections.actionGlobalSignInFragmentClearBackstack()

        fun actionGlobalDashboardFragmentClearBackstack(): NavDirections =
            GraphMainDirections.actionGlobalDashboardFragmentClearBackstack()

        fun actionGlobalSelectSiteFragmentClearBackstack(): NavDirections =
            GraphMainDirections.actionGlobalSelectSiteFragmentClearBackstack()

        fun actionProfileFragmentToSignInFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_signInFragment)
    }
}
