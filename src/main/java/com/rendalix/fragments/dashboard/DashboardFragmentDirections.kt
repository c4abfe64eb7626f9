/*
 * Exposes each navigation action from the dashboard as a NavDirections factory so callers need not
 * use raw action ids. Local actions wrap the action id in ActionOnlyNavDirections, which carries
 * no arguments. The global clear-backstack actions delegate to GraphMainDirections, so they stay
 * defined in one place.
 */
package com.rendalix.fragments.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphMainDirections
import com.rendalix.R

class DashboardFragmentDirections {
    companion object {
        /**
         * Each local factory returns a fresh argument-free direction and is valid only while the
         * dashboard is the current destination.
         */
        fun actionDashboardFragmentToChildSeatControlClientStatusesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_childSeatControlClientStatusesFragment)

        /**
         * Delegates to the main graph's global action, usable from any destination in that graph.
         */
        fun actionGlobalDashboardFragmentClearBackstack(): NavDirections = GraphMainDirections.actionGlobalDashboardFragmentClearBackstack()

        fun actionDashboardFragmentToChildSeatScannerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_childSeatScannerFragment)

        fun actionDashboardFragmentToCustomServiceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_customServiceFragment)

        fun actionDashboardFragmentToGraphChildSeatControl(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_graph_child_seat_control)

        fun actionGlobalRootBlockFragmentClearBackstack(): NavDirections = GraphMainDirections.actionGlobalRootBlockFragmentClearBackstack()

        fun actionGlobalSignInFragmentClearBackstack(): NavDirections = GraphMainDirections.actionGlobalSignInFragmentClearBackstack()

        fun actionGlobalSelectSiteFragmentClearBackstack(): NavDirections = GraphMainDirections.actionGlobalSelectSiteFragmentClearBackstack()

        fun actionDashboardFragmentToGraphVehicle(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_graph_vehicle)

        fun actionDashboardFragmentToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_profileFragment)
    }
}
