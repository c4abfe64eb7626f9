/*
 * Forwards four global navigation actions to GraphMainDirections, so the root-block screen gets
 * the same NavDirections objects the main graph defines.
 */
package com.rendalix.fragments.root_block

import androidx.navigation.NavDirections

import com.rendalix.GraphMainDirections

/**
 * The private constructor means no instance is ever created; callers use only the companion's
 * factories.
 */
class RootBlockFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalDashboardFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalDashboardFragmentClearBackstack()

    public fun actionGlobalRootBlockFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalRootBlockFragmentClearBackstack()

    public fun actionGlobalSelectSiteFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalSelectSiteFragmentClearBackstack()

    public fun actionGlobalSignInFragmentClearBackstack(): NavDirections =
        GraphMainDirections.actionGlobalSignInFragmentClearBackstack()
  }
}
