/*
 * Shows a QR scanner in a bottom sheet and passes its result out. The sheet places a
 * QrScannerFragment in its own container. It closes on back press, or as soon as the scanner
 * publishes a result. It then re-sends that result to its own caller under the same key.
 */
package com.rendalix.fragments.childseats.camera

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import com.rendalix.R
import com.rendalix.toDebugString
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class QrScannerBottomSheetDialogFragment : Hilt_QrScannerBottomSheetDialogFragment(R.layout.empty_container) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it is
        // registered, it takes back presses before the activity does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            }
        )

        // replace swaps out whatever already sits in the container, so recreating the view does
        // not stack a second scanner.
        childFragmentManager.commit {
            replace(R.id.container, QrScannerFragment.newInstance(getString(R.string.park)))
        }

        childFragmentManager.setFragmentResultListener(
            QrScannerFragment.REQUEST_KEY,
            viewLifecycleOwner,
            FragmentResultListener { requestKey, bundle ->
                Timber.i("fragment result bundle=${bundle.toDebugString()}")
                // This re-publishes the same key and bundle on this sheet's parent manager.
                // Callers therefore listen for QrScannerFragment.REQUEST_KEY as if they used the
                // scanner directly.
                setFragmentResult(requestKey, bundle)
                dismiss()
            }
        )
    }
}
