package com.rendalix.fragments.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Required so Hilt can supply the factory that viewModels() uses to build ResetPasswordViewModel.
 */
@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password) {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and the
     * recreated ComposeView reads the same state.
     */
    val resetPasswordViewModel: ResetPasswordViewModel by viewModels()

    // This method is called to create and return the view for the fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create a new Compose view
        val composeView = ComposeView(requireContext())
        // Set the strategy to dispose of the composition when the view is destroyed
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Set the content of the Compose view to the ResetPasswordScreen composable function
        composeView.setContent {
            AppTheme {
                // Going back pops this fragment off its NavController back stack.
                ResetPasswordScreen(
                    resetPasswordViewModel,
                    backAction = { findNavController().popBackStack() })
            }
        }
        // Return the Compose view as the fragment's view
        return composeView
    }


    companion object {
        /**
         * Takes no arguments, so no Bundle is set.
         */
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }
}
