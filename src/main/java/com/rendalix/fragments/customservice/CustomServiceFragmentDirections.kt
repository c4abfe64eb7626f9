/*
 * Exposes the graph-wide clear-backstack actions under this fragment's name. Each action returns
 * the matching global direction unchanged.
 */
package com.rendalix.fragments.customservice

import androidx.navigation.NavDirections
import com.rendalix.GraphMainDirections

/**
 * Holds no state. All four factories are reached through the companion and only forward to the
 * shared graph directions.
 */
class CustomServiceFragmentDirections {
  companion object {
    fun actionGlobalDashboardFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalDashboardFragmentClearBackstack()

    fun actionGlobalRootBlockFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalRootBlockFragmentClearBackstack()

    fun actionGlobalSelectSiteFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalSelectSiteFragmentClearBackstack()

    fun actionGlobalSignInFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalSignInFragmentClearBackstack()
  }
}
