/*
 * Shows the rejected entries as Compose content inside a ComposeView. The button, the close icon
 * and system back all go through one close() method, so every exit pops to the same destination.
 */
package com.rendalix.fragments.childseatstock.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the stock control entries the backend rejected. Closing it, by button, icon or back,
 * returns to the status screen, which fetches the client statuses again.
 */
@AndroidEntryPoint
class ChildSeatControlIssuesFragment : Hilt_ChildSeatControlIssuesFragment() {

    // Shared with the other screens of the child seat stock control graph
    private val vm: ChildSeatControlViewModel by hiltNavGraphViewModels(R.id.graph_child_seat_stock_control)

    /**
     * Enabled from the start and never disabled here, so system back is always handled by close()
     * instead of a plain single pop.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed. This matches the view's
        // lifetime rather than the fragment's, which can outlive its view on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                ChildSeatControlIssuesScreen(
                    vm = vm,
                    onButtonClick = ::close,
                    onClose = ::close,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and added again on
        // the next onViewCreated. It is therefore never registered twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun close() {
        // Non-inclusive pop keeps the status screen as the visible destination.
        findNavController().popBackStack(R.id.childSeatControlStatusFragment, false)
    }
}
