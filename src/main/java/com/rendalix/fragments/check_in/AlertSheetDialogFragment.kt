/*
 * Shows a bottom sheet with a header and string-resource alert messages, dismissed by a close
 * button. newInstance packs the header and message ids into a parcelable Args stored under
 * EXTRA_ARGS in the fragment arguments. args reads them back under that same key, and
 * onViewCreated turns each id into text.
 */
package com.rendalix.fragments.check_in

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.BottomsheetGenericWarningBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.fragmentArgs

@AndroidEntryPoint
class AlertSheetDialogFragment() :
    Hilt_AlertSheetDialogFragment(R.layout.bottomsheet_generic_warning) {

    val binding by viewBinding(BottomsheetGenericWarningBinding::bind)

    val args by fragmentArgs<Args>(Args.EXTRA_ARGS)

    @Parcelize
    data class Args(
        val headerResId: Int,
        val alertMessages: List<Int>
    ) : Parcelable {
        companion object {
            const val EXTRA_ARGS = "AlertSheetDialogFragment_EXTRA_ARGS"
            /**
             * A null bundle yields null; otherwise Args is looked up under EXTRA_ARGS through the
             * compat helper.
             */
            fun from(bundle: Bundle?): Args? =
                if (bundle != null) GetParcelableCompatUtil.getBundleParcelableCompat(bundle, EXTRA_ARGS, Args::class.java) else null
        }

        fun asBundle() = bundleOf(EXTRA_ARGS to this)
    }

    companion object {
        const val TAG = "AlertSheetDialogFragment"

        /**
         * headerResId defaults to R.string.alerts, so callers may pass only alertMessages.
         */
        fun newInstance(
            @StringRes headerResId: Int = R.string.alerts,
            @StringRes alertMessages: List<Int>
        ): AlertSheetDialogFragment {
            return AlertSheetDialogFragment().apply {
                arguments = Args(headerResId, alertMessages).asBundle()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            closeButton.setOnClickListener { dismiss() }
            header.text = getString(args.headerResId)
            // Each message id becomes one line, so ids resolving to "A" and "B" give "A\nB".
            alert.text = args.alertMessages.map { getString(it) }.joinToString("\n")
            // An empty alertMessages list joins to an empty string, which hides the alert view and
            // leaves only the header.
            alert.isVisible = alert.text.isNotEmpty()
        }
    }
}
