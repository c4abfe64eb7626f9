/*
 * Supplies typed navigation actions for the site-selection destination as NavDirections to pass to
 * NavController.navigate. The four global clear-backstack actions delegate to the main graph's
 * directions. Only the dashboard action is built here, from its action id with no arguments.
 */
package com.rendalix.fragments.select_service

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphMainDirections
import com.rendalix.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class SelectSiteFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalDashboardFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalDashboardFragmentClearBackstack()

    public fun actionGlobalRootBlockFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalRootBlockFragmentClearBackstack()

    public fun actionGlobalSelectSiteFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalSelectSiteFragmentClearBackstack()

    public fun actionGlobalSignInFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalSignInFragmentClearBackstack()

    public fun actionSelectSiteFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectSiteFragment_to_dashboardFragment)
  }
}
