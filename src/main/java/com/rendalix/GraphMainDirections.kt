/*
 * Returns argument-free NavDirections for the main graph's global actions. Names marked
 * clear_backstack rely on pop settings declared on those actions in the navigation graph resource,
 * because ActionOnlyNavDirections carries only the ID.
 */
package com.rendalix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GraphMainDirections private constructor() {
    companion object {
        fun actionGlobalDashboardFragmentClearBackstack(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_dashboardFragment_clear_backstack)

        fun actionGlobalRootBlockFragmentClearBackstack(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_rootBlockFragment_clear_backstack)

        fun actionGlobalSelectSiteFragmentClearBackstack(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_selectSiteFragment_clear_backstack)

        fun actionGlobalSignInFragmentClearBackstack(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_signInFragment_clear_backstack)
    }
}
