/*
 * Hosts the custom service Compose screen in a fragment. A launched effect collects the view
 * model's events, and a finished event makes the host activity synchronize and then clear its
 * fragments. The back action pops the navigation stack.
 */
package com.rendalix.fragments.customservice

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
import com.rendalix.MainActivity
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.Task
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomServiceFragment : Hilt_CustomServiceFragment() {

    /**
     * Scoped to this fragment, so the screen and the event collector below read the same instance.
     */
    val customServiceViewModel by viewModels<CustomServiceViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed, then
            // disposes it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant key starts the collector once per composition and cancels it when the
                // composition leaves.
                LaunchedEffect(null) {
                    // Synchronization is requested before the fragments are cleared. The cast
                    // assumes the host is MainActivity and throws otherwise.
                    customServiceViewModel.events.collect { event ->
                        when (event) {
                            is CustomServiceViewModel.EventData.CustomServiceFinished -> {
                                (activity as MainActivity).runSynchronization()
                                (activity as MainActivity).clearAllFragments()
                            }
                        }
                    }
                }

                AppTheme {
                    CustomServiceScreen(
                        onBack = {
                            findNavController().popBackStack()
                        },
                        customServiceViewModel = customServiceViewModel
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(): CustomServiceFragment {
            return CustomServiceFragment()
        }

        fun newInstance(task: Task): Fragment {
            return CustomServiceFragment()
        }
    }
}
