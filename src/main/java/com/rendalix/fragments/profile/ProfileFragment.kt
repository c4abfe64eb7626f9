/*
 * Shows the profile screen in a Compose view that uses two Hilt-provided view models, and
 * navigates to sign-in once logout finishes. The composition collects events from the info view
 * model and renders ProfileScreen inside AppTheme. Its back action pops the navigation stack.
 */
package com.rendalix.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.GraphMainDirections
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel
import com.rendalix.fragments.profile.information.ProfileInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    companion object {

        fun newInstance() = ProfileFragment()
    }

    /* VIEWMODEL SECTION */

    val profileInfoViewModel: ProfileInfoViewModel by viewModels()

    val profileActivitiesViewModel: ProfileActivitiesViewModel by viewModels()

    fun onLogout() {
        findNavController().navigate(GraphMainDirections.actionGlobalSignInFragmentClearBackstack())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // The constant key starts this collector once per composition rather than on every
            // recomposition. It is cancelled when the composition leaves.
            LaunchedEffect(null) {
                profileInfoViewModel.events.collect {
                    when (it) {
                        is ProfileInfoViewModel.EventData.LogOutFinished -> onLogout()
                    }
                }
            }

            AppTheme {
                ProfileScreen(
                    infoVm = profileInfoViewModel,
                    activitiesVm = profileActivitiesViewModel,
                    backAction = { findNavController().popBackStack() }
                )
            }
        }
    }

}
