/*
 * Scanner screen bound to one Task passed in its arguments. The task supplies the icon and title,
 * and each scan result is forwarded together with it to the view model.
 */
package com.rendalix.fragments.ocr.camera

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.rendalix.test.Task
import com.rendalix.test.iconResId
import com.rendalix.test.nameResId
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.fragmentArgs

@AndroidEntryPoint
class VehicleScannerServiceFragment : Hilt_VehicleScannerServiceFragment() {

    /**
     * Read through the delegate under ARG_TASK, the same key getBundle writes, so instances must
     * be built with newInstance or getBundle.
     */
    val _task: Task by fragmentArgs(ARG_TASK)

    override val task: Task
        get() = _task

    @get:DrawableRes
    override val iconResId: Int get() = _task.iconResId

    @get:StringRes
    override val titleResId: Int get() = _task.nameResId

    override fun onScanResult(result: ScanQuery) {
        vehicleScannerViewModel.onVehicleQuery(_task, result)
    }

    companion object {

        const val ARG_TASK = "task"


        fun newInstance(
            element: Task,
        ): VehicleScannerServiceFragment {
            val fragment = VehicleScannerServiceFragment()
            fragment.arguments = getBundle(element)
            return fragment
        }

        /**
         * bundleOf rejects unsupported value types, so Task must be a type a Bundle can store.
         */
        fun getBundle(element: Task) = bundleOf(ARG_TASK to element)
    }
}
