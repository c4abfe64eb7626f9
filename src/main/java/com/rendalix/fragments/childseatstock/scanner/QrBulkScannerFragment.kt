/*
 * Runs a camera QR screen that scans several child seats in one session and keeps them in a
 * ViewModel shared across the stock control graph. Each non-empty scan goes to the ViewModel. The
 * ViewModel answers with a seat list, which drives the counter, the Finish button and back
 * interception, and with one-off events that become snackbars. Finishing and leaving both pass
 * through a confirmation sheet, and that sheet's fragment result triggers the actual navigation.
 */
package com.rendalix.fragments.childseatstock.scanner

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.camera.view.PreviewView
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentQrBulkScannerBinding
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel
import com.rendalix.fragments.childseatstock.ConfirmationBottomSheet
import com.rendalix.fragments.childseatstock.ScanEvent
import com.rendalix.fragments.childseatstock.summary.ChildSeat
import com.rendalix.fragments.scan_result.setupAutoUpdateMarginByInsets
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import com.rendalix.views.snackbar.PredefinedSnackbar
import com.rendalix.views.snackbar.error
import com.rendalix.views.snackbar.info
import com.rendalix.views.snackbar.success
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class QrBulkScannerFragment :
    Hilt_QrBulkScannerFragment(R.layout.fragment_qr_bulk_scanner) {

    // Shared with the other screens of the child seat stock control graph
    private val vm: ChildSeatControlViewModel by hiltNavGraphViewModels(R.id.graph_child_seat_stock_control)

    private val binding by viewBinding(FragmentQrBulkScannerBinding::bind)

    /**
     * Each key is passed both to a confirmation sheet and to the matching
     * setFragmentResultListener in onViewCreated, so they must stay identical.
     */
    private val requestKeyCancel = "cancel"
    private val requestKeyFinish = "finish"

    override val previewView: PreviewView
        get() = binding.scannerLayout.previewView
    override val graphicOverlay: GraphicOverlay
        get() = binding.scannerLayout.graphicOverlay
    override val cameraPermissionOverlayRoot: View
        get() = binding.scannerLayout.cameraPermissionOverlayRoot
    override val manualInputButton: View
        get() = binding.scannerLayout.manualButton

    /**
     * Starts enabled, but renderStatus switches it off while no seat is scanned, so an empty
     * session leaves on a plain back press and a non-empty one must confirm first.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentResultListener(requestKeyFinish) { _, _ ->
            navigateToNextStep()
        }

        // Disabling the callback before re-dispatching back lets the press fall through to default
        // handling instead of reopening the confirmation sheet.
        setFragmentResultListener(requestKeyCancel) { _, _ ->
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        binding.scannerLayout.backButton.setOnClickListener {
            // Routed through the back dispatcher, so the on-screen button gets the same
            // confirmation as the system back gesture.
            activity?.onBackPressed()
        }

        binding.finishButton.setOnClickListener {
            onFinishClick()
        }

        binding.contentRoot.setupAutoUpdateMarginByInsets(7, true, true)

        collectData()
    }

    override fun saveResult(result: String) {
        // Repeat codes are not filtered here; an Exists event from the ViewModel produces the
        // already-scanned notice.
        if (result.isEmpty()) return
        vm.addScanResult(result)
    }

    private fun navigateToNextStep() {
        // Runs only after the finish confirmation sheet posts its result.
        findNavController().navigate(QrBulkScannerFragmentDirections.actionQrBulkScannerFragmentToChildSeatControlResultFragment())
    }

    private fun onCancel() {
        ConfirmationBottomSheet
            .newInstance(requestKeyCancel, R.string.confirmation_exit_child_seat_stock_control)
            .show(parentFragmentManager, "tag")
    }

    private fun onFinishClick() {
        ConfirmationBottomSheet
            .newInstance(requestKeyFinish, R.string.confirmation_finish_child_seat_control)
            .show(parentFragmentManager, "tag")
    }

    private fun collectData() {
        // Both flows are collected against the view lifecycle owner, not the fragment, so
        // collection follows the view.
        vm.scannedState
            .onEach(::renderStatus)
            .launchWithLifecycleOwner(viewLifecycleOwner)

        vm.handledResultEvents
            .onEach(::handleEvents)
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    private fun handleEvents(it: ScanEvent) {
        when (it) {
            is ScanEvent.Added -> {
                PredefinedSnackbar
                    .success(binding.coordinatorLayout, getString(R.string.seat_added_successfully))
                    .show()
            }
            is ScanEvent.Exists -> {
                PredefinedSnackbar
                    .info(binding.coordinatorLayout, getString(R.string.seat_was_already_scanned))
                    .show()

            }
            is ScanEvent.Error -> {
                PredefinedSnackbar
                    .error(binding.coordinatorLayout, getString(R.string.error_unknown))
                    .show()
            }
        }
    }

    private fun renderStatus(seats: List<ChildSeat>) {
        // Example: an empty list turns off back interception and Finish and shows 0, while three
        // seats enable both and show 3.
        callback.isEnabled = seats.isNotEmpty()

        binding.finishButton.isEnabled = seats.isNotEmpty()
        binding.scannedSeatsCount.text = seats.size.toString()
    }

    companion object {
        fun newInstance(): QrBulkScannerFragment {
            return QrBulkScannerFragment()
        }
    }
}
