/*
 * Shows the camera preview for QR scanning and publishes the scanned text as a fragment result.
 * The scanning work comes from the supertype. This class supplies the views that the supertype's
 * members need, wires the back button, and implements saveResult. Callers build it with
 * newInstance. They listen for REQUEST_KEY and decode the bundle with getResults.
 */
package com.rendalix.fragments.childseats.camera

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentQrScannerBinding
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import com.rendalix.utils.onBackPressed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil

@AndroidEntryPoint
class QrScannerFragment :
    Hilt_QrScannerFragment(R.layout.fragment_qr_scanner) {

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY"
        const val EXTRA_RESULT = "EXTRA_RESULT"
        const val EXTRA_ARGS = "EXTRA_ARGS"

        /**
         * When args is null, the bundle still holds the EXTRA_ARGS key, with a null value.
         */
        fun newInstance(args: String? = null) = QrScannerFragment().apply {
            arguments = getBundle(args)
        }

        fun getBundle(args: String?) = bundleOf(EXTRA_ARGS to args)

        /**
         * Reads the Results that saveResult stores under EXTRA_RESULT. Callers pass in the bundle
         * their result listener received.
         */
        fun getResults(requestKey: String, bundle: Bundle): Results? =
            GetParcelableCompatUtil.getBundleParcelableCompat(bundle, EXTRA_RESULT, Results::class.java)
    }

    @Parcelize
    data class Results(
        val qrValue: String,
    ) : Parcelable

    val binding by viewBinding(FragmentQrScannerBinding::bind)

    /**
     * These getters go through binding, so read them only while the fragment's view exists.
     */
    override val previewView: PreviewView get() = binding.previewView
    override val graphicOverlay: GraphicOverlay get() = binding.graphicOverlay
    override val manualInputButton: View get() = binding.manualButton
    override val cameraPermissionOverlayRoot: View get() = binding.cameraPermissionOverlayRoot

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    /**
     * The camera is stopped first. The text is then wrapped in Results and published under
     * REQUEST_KEY to this fragment's parent manager, where a hosting sheet's listener receives it.
     */
    override fun saveResult(result: String) {
        stopCamera()
        setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_RESULT to Results(qrValue = result)))
    }
}
