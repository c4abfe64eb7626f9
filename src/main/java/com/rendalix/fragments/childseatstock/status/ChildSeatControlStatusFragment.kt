/*
 * Shows the child seat stock status screen in Compose, using a view model shared across the child
 * seat stock control navigation graph. The screen reads the grouped stocks and the loading flag as
 * Compose state. Tapping an entry passes its id to setClientId. Each clientStatusEvent emission
 * opens the bulk QR scanner, and error events go to MainActivity's exception handler.
 */
package com.rendalix.fragments.childseatstock.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class ChildSeatControlStatusFragment : Hilt_ChildSeatControlStatusFragment() {

    // Shared with the other screens of the child seat stock control graph
    private val vm: ChildSeatControlViewModel by hiltNavGraphViewModels(R.id.graph_child_seat_stock_control)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the lifecycle of the fragment's view, which can be
        // destroyed while the fragment instance stays on the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            val groupedChildSeats by vm.childSeatStocksGroupedByNeedCheck.collectAsState()
            val isLoading by vm.isLoading().collectAsState()
            AppTheme {
                // Close goes through the activity's back handling rather than popping the nav
                // controller directly.
                ChildSeatControlStatusScreen(
                    childSeatStockStatus = groupedChildSeats,
                    isLoading = isLoading,
                    onClick = { vm.setClientId(it.id) },
                    onClose = { activity?.onBackPressed() },
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the status is fetched again whenever the
        // fragment becomes started.
        vm.fetchStatus()
    }

    fun navigateToScanner() {
        findNavController().navigate(
            ChildSeatControlStatusFragmentDirections
                .actionChildSeatControlClientStatusesFragmentToQrBulkScannerFragment()
        )
    }

    /**
     * Both collections follow the view lifecycle and run only while it is at least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.clientStatusEvent
            .onEach { navigateToScanner() }
            .launchWithLifecycleOwner(viewLifecycleOwner, Lifecycle.State.STARTED)
        // If the host is not a MainActivity, the safe cast yields null and the error is dropped.
        vm.errorEvents
            .onEach { (activity as? MainActivity)?.handleException(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner, Lifecycle.State.STARTED)
    }
}
