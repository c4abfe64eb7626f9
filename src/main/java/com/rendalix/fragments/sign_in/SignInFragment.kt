/*
 * Shows the sign-in screen as Compose UI inside a fragment. The fragment-scoped SignInViewModel is
 * passed to SignInScreen, and its events stream is collected while the composition lives; a
 * SignInSuccess event or the forgot-password callback navigates through the fragment's
 * NavController.
 */
package com.rendalix.fragments.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(R.layout.fragment_sign_in) {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes and is shared by the collector and SignInScreen.
     */
    val signInViewModel: SignInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition, and with it the event collector, when the fragment's view
            // lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant key means recomposition never restarts this coroutine; it runs once
                // and is cancelled on disposal.
                LaunchedEffect(null) {
                    signInViewModel.events.collect {
                        when (it) {
                            is SignInViewModel.EventData.SignInSuccess -> {
                                findNavController().navigate(R.id.action_signInFragment_to_selectSiteFragment)
                            }
                        }
                    }
                }
                AppTheme {
                    SignInScreen(
                        vm = signInViewModel,
                        forgotPasswordAction = {
                            findNavController().navigate(R.id.action_signInFragment_to_resetPasswordFragment)
                        }
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance() = SignInFragment()
    }

}
