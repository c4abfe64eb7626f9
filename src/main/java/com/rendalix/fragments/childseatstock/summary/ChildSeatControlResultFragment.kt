/*
 * Renders the child seat stock control result screen in Compose and routes its outcome. State and
 * user actions pass straight through to a view model shared across the control navigation graph.
 * After sending, result events choose between the issues screen and the status screen, and error
 * events go to the main activity. Back presses ask for confirmation before leaving.
 */
package com.rendalix.fragments.childseatstock.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel
import com.rendalix.fragments.childseatstock.ConfirmationBottomSheet
import com.rendalix.fragments.childseatstock.data.StockControlResponsePojo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class ChildSeatControlResultFragment : Hilt_ChildSeatControlResultFragment() {

    /**
     * Scoped to the navigation graph, so the other screens of this graph share one instance with
     * its scanned and selection state.
     */
    private val vm: ChildSeatControlViewModel by hiltNavGraphViewModels(R.id.graph_child_seat_stock_control)

    companion object {
        const val requestKeyCancel = "cancel"
    }

    /**
     * Enabled from the start, so every back press opens the confirmation sheet instead of leaving.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onCancel()
        }
    }

    private fun onCancel() {
        ConfirmationBottomSheet.newInstance(
            requestKeyCancel,
            R.string.confirmation_finish_child_seat_control
        ).show(parentFragmentManager, "tag")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view lifecycle, since the fragment's view can be
        // destroyed while the fragment survives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val onStock by vm.onStock.collectAsState()
            val scannedState by vm.scannedState.collectAsState()
            val onOverStockSelection by vm.onOverStockSelection.collectAsState()
            val onMissingStockSeatsSelection by vm.onMissingStockSeatsSelection.collectAsState()
            val isLoading by vm.isLoading().collectAsState()

            AppTheme {
                ChildSeatControlResultFragmentContent(
                    isLoading,
                    onStock,
                    scannedState,
                    onOverStockSelection,
                    onMissingStockSeatsSelection,
                    vm::onOverStockSelectionChange,
                    vm::onMissingStockSeatsSelectionChange,
                    vm::onSendStockControlClick,
                )
            }
        }
    }

    fun handleResult(result: Map<String, StockControlResponsePojo.StockResponse>) {
        // One failed entry is enough to open the issues screen; for example, three successes and
        // one failure still navigate there. An empty map has no failures and goes back.
        if (result.any { !it.value.success }) {
            findNavController().navigate(ChildSeatControlResultFragmentDirections.actionChildSeatControlResultFragmentToChildSeatControlIssuesFragment())
        } else {
            // Returns to the status screen and keeps it on the stack, because inclusive is false.
            findNavController().popBackStack(R.id.childSeatControlStatusFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setFragmentResultListener(requestKeyCancel) { _, _ ->
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        vm.stockControlResultEvents
            .filterNotNull()
            .onEach(::handleResult)
            .launchWithLifecycleOwner(viewLifecycleOwner)

        vm.errorEvents
            .onEach { (activity as? MainActivity)?.handleException(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }
}
