/*
 * Shows the site-selection screen as Compose content inside a Fragment and turns its two exits
 * into navigation. The view model, shared with the screen, emits events: a coroutine started with
 * the composition listens for log-out completion and goes to sign-in with the back stack cleared.
 * Choosing a site calls back into the fragment, which moves to the dashboard.
 */
package com.rendalix.fragments.select_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.sign_in.SignInFragmentDirections
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSiteFragment : Hilt_SelectSiteFragment(R.layout.fragment_select_site) {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives recreation of the
     * Compose view and is the one passed to the screen.
     */
    val selectSiteViewModel: SelectSiteViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // ðŸ‘‡ Стратегия удаления Composition вместе с ViewTree
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                // A constant key means collection starts once, when the content is first composed,
                // and stops only when the composition leaves, so recomposition never restarts it.
                LaunchedEffect(key1 = null, block = {
                    selectSiteViewModel.events.collect {
                        when (it) {
                            is SelectSiteViewModel.EventData.LogOutFinished -> {
                                findNavController().navigate(SignInFragmentDirections.actionGlobalSignInFragmentClearBackstack())
                            }
                        }
                    }
                })

                AppTheme {
                    SelectSiteScreen(
                        vm = selectSiteViewModel,
                        siteChosenNavigationAction = {
                            findNavController().navigate(
                                R.id.action_selectSiteFragment_to_dashboardFragment
                            )
                        }
                    )
                }

            }
        }
    }

    companion object {
        fun newInstance(): SelectSiteFragment {
            return SelectSiteFragment()
        }
    }

}
