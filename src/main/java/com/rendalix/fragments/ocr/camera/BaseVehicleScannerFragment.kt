/*
 * Hosts an OCR scanner as a child fragment, turns its results into ScanQuery values for the
 * subclass, and reacts to outcomes in the shared vehicle view model. When the view is created, the
 * scanner is placed in the content container and a child result listener is registered. That
 * listener unpacks the scanner's parcelable result and passes it to onScanResult. Scan events from
 * the view model open the scan result screen. Error events for HTTP 403 and 404 show a snackbar or
 * open the car-not-found screen.
 */
package com.rendalix.fragments.ocr.camera

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.databinding.SpecialServiceMainFragmentBinding
import com.rendalix.fragments.car_not_found.CarNotFoundFragment
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.ScanResultFragment
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.test.Task
import com.rendalix.test.nameResId
import com.rendalix.toDebugString
import com.rendalix.utils.setChildFragmentResultListener
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.rendalix.views.snackbar.ErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import retrofit2.HttpException
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseVehicleScannerFragment : Hilt_BaseVehicleScannerFragment(R.layout.special_service_main_fragment), ViewModelStoreOwnerMarker by ViewModelStoreOwnerMarker.of(VehicleScannerViewModel::class.java) {

    /**
     * The subclass supplies this task, which is passed to the result and car-not-found screens and
     * named in the 403 message.
     */
    protected abstract val task: Task

    @get:StringRes
    protected abstract val titleResId: Int

    @get:DrawableRes
    protected abstract val iconResId: Int

    /**
     * Being lazy, getString runs on first access, so the fragment must be attached to a context by
     * then.
     */
    val title: String by lazy { getString(titleResId) }

    private val binding by viewBinding(SpecialServiceMainFragmentBinding::bind)

    /**
     * The view model is scoped to the graph_vehicle back stack entry, so other destinations in
     * that graph share this instance.
     */
    protected val vehicleScannerViewModel: VehicleScannerViewModel by hiltNavGraphViewModels(R.id.graph_vehicle)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupNavigation()
    }

    private fun initScanner() {
        // Using replace keeps at most one scanner in the container each time the view is created.
        childFragmentManager.beginTransaction()
            .replace(
                binding.contentContainer.id,
                OcrScannerFragment.newInstance(""),
                OcrScannerFragment.TAG
            )
            .commit()
        setOcrScannerFragmentResultListener()
    }

    private fun setOcrScannerFragmentResultListener() {
        setChildFragmentResultListener(OcrScannerFragment.REQUEST_RESULT) { key, bundle ->
            Timber.d("fragment result ScannerFragment bundle=${bundle.toDebugString()}")
            // If the result is missing or cannot be read, the callback returns early and
            // onScanResult is not called.
            val result = GetParcelableCompatUtil.getBundleParcelableCompat(
                bundle,
                OcrScannerFragment.RESULT,
                OcrScannerFragment.Result::class.java
            ) ?: return@setChildFragmentResultListener
            onScanResult(ScanQuery(result.input, result.countryCode))
        }
    }

    protected abstract fun onScanResult(result: ScanQuery)

    private fun setupNavigation() {
        initScanner()
        // Both collections follow viewLifecycleOwner, so they stop with the view, and null events
        // are dropped before handling.
        vehicleScannerViewModel.scanEvents
            .filterNotNull()
            .onEach { onResult(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner)

        vehicleScannerViewModel.errorEvents
            .filterNotNull()
            .onEach { handleFailure(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    private fun onResult(result: ScanResultData) {
        Timber.i("onResult: $result")
        showScanResult()
    }

    /**
     * Anything thrown here, such as a failed MainActivity cast, is logged and returned inside the
     * Result instead of being rethrown.
     */
    private fun handleFailure(failure: VehicleScannerViewModel.Error): Result<Unit> =
        runCatching {
            (requireActivity() as MainActivity).handleException(failure.throwable) { httpEx: HttpException ->
                val error = failure as? VehicleScannerViewModel.Error.ScanError ?: return@handleException false
                when (httpEx.code()) {
                    // For 403, the snackbar text is the unable-to-execute string with the task's
                    // display name filled in.
                    403 -> {
                        val taskStr = getString(task.nameResId)
                        val errorMsg =
                            getString(
                                R.string.unable_to_execute_s_for_this_vehicle,
                                taskStr,
                            )
                        with(ErrorSnackbar) { showErrorSnackbar(errorMsg) }
                        true
                    }

                    404 -> {
                        // For 404, the car-not-found screen receives the task plus the plate and
                        // country code that were scanned.
                        val scanQuery = error.input
                        findNavController().navigate(
                            R.id.action_vehicleScannerFragment_to_carNotFoundFragment,
                            CarNotFoundFragment.bundleOf(
                                task,
                                carPlate = scanQuery.plate,
                                countryCode = scanQuery.countryCode
                            )
                        )
                        true
                    }

                    else -> {
                        // Any status other than 403 or 404 returns false, just as non-ScanError
                        // failures do.
                        false
                    }
                }
            }
        }.onFailure { Timber.e(it) }

    private fun showScanResult() {
        Timber.i("showScanResult")
        val navArgs = ScanResultFragment.bundleOf(task)
        // Only the task goes into the arguments, because onResult logs the scan data but does not
        // pass it on.
        findNavController().navigate(
            R.id.scanResultFragment,
            navArgs
        )
    }
}
