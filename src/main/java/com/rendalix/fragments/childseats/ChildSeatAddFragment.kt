/*
 * Shows the add-child-seat screen in Compose, seeded with the child seat id from the navigation
 * arguments. onCreateView first hands that id to the view model and then builds the content. The
 * content also listens to the view model's events. A finish event and the screen's close action
 * both end in back(), which starts the activity's synchronization and then leaves the screen.
 */
package com.rendalix.fragments.childseats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.add.ChildSeatAddScreen
import com.rendalix.fragments.childseats.add.ChildSeatAddViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChildSeatAddFragment :
    Hilt_ChildSeatAddFragment(R.layout.fragment_child_seat_add) {

    val args: ChildSeatAddFragmentArgs by navArgs()
    val childSeatAddViewModel: ChildSeatAddViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so the view model is given the id again whenever the
        // view is rebuilt.
        childSeatAddViewModel.setInitialChildSeatId(args.childSeatId)

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // which also stops the event collector below.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // With a constant key, the collector starts once per composition and is cancelled
                // when the composition leaves.
                LaunchedEffect(null) {
                    childSeatAddViewModel.events.collect { eventData ->
                        when (eventData) {
                            is ChildSeatAddViewModel.EventData.ChildSeatAddFinished -> back()
                        }
                    }
                }

                AppTheme {
                    ChildSeatAddScreen(
                        onClose = { back() },
                        vm = childSeatAddViewModel,
                    )
                }
            }
        }
    }

    /**
     * Both exit paths come through here, so synchronization is always requested before going back.
     */
    private fun back() {
        (activity as MainActivity).runSynchronization()
        activity?.onBackPressed()
    }

    private fun exit() {
    }

}
