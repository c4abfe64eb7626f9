/*
 * Gives this fragment's directions class the graph-wide clear-backstack actions, each delegating
 * to the matching factory in GraphMainDirections, so callers get identical NavDirections.
 */
package com.rendalix.fragments.reset_password

import androidx.navigation.NavDirections
import com.rendalix.GraphMainDirections

/**
 * The private constructor prevents instances, so these actions are reached only through the
 * companion object.
 */
class ResetPasswordFragmentDirections private constructor() {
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
