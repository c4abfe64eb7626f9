/*
 * Builds NavDirections for leaving the sign-in destination: the two local actions wrap a bare
 * action ID with no arguments, and the four global clear-backstack actions delegate to
 * GraphMainDirections. The private constructor leaves the companion functions as the only entry
 * point.
 */
package com.rendalix.fragments.sign_in

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rendalix.GraphMainDirections
import com.rendalix.R

class SignInFragmentDirections private constructor() {
    companion object {
        /**
         * Pass the result to NavController.navigate; it carries the same action ID the fragment
         * navigates with directly.
         */
        fun actionSignInFragmentToResetPasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPasswordFragment)

        fun actionSignInFragmentToSelectSiteFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_signInFragment_to_selectSiteFragment)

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
