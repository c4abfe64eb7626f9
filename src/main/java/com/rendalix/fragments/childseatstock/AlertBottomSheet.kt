/*
 * Shows a bottom-sheet alert built only from resource ids. newInstance packs those ids into a
 * Parcelable Args stored in the fragment's arguments under EXTRA_ARGS, and args is read back
 * through the same key. onViewCreated turns them into header, description, icon and button text,
 * and the button dismisses the sheet.
 */
package com.rendalix.fragments.childseatstock

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentAlertBottomsheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.fragmentArgs

@AndroidEntryPoint
class AlertBottomSheet : Hilt_AlertBottomSheet(R.layout.fragment_alert_bottomsheet) {
    companion object {
        const val EXTRA_ARGS = "ARGS"

        /**
         * titleResId has no default but follows the defaulted buttonTextResId, so a caller who
         * skips the button text must pass titleResId by name.
         */
        fun newInstance(
            @StringRes descriptionResId: Int?,
            @StringRes buttonTextResId: Int = R.string.back,
            @StringRes titleResId: Int,
            @DrawableRes iconResId: Int? = null,
        ): AlertBottomSheet {
            val fragment = AlertBottomSheet()
            val args =
                Args(iconResId, titleResId, descriptionResId, buttonTextResId)
            // Values kept in the arguments bundle are restored when the system re-creates the
            // fragment, unlike plain constructor fields.
            fragment.arguments = bundleOf(EXTRA_ARGS to args)
            return fragment
        }
    }

    val binding: FragmentAlertBottomsheetBinding by viewBinding(FragmentAlertBottomsheetBinding::bind)
    val args: Args by fragmentArgs(EXTRA_ARGS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            header.text = getString(args.titleResId)
            // A null id hides the view; the explicit else keeps visibility set either way.
            args.descriptionResId?.let {
                description.isVisible = true
                description.text = getString(it)
            } ?: run {
                description.isVisible = false
            }
            args.iconResId?.let {
                icon.isVisible = true
                icon.setImageResource(it)
            } ?: run {
                icon.isVisible = false
            }
            cancelButton.setOnClickListener {
                // The label is needed because inside with(binding) plain this is the binding.
                this@AlertBottomSheet.dismiss()
            }
            cancelButton.text = getString(args.buttonTextResId)
        }
    }

    @Parcelize
    data class Args(
        @DrawableRes val iconResId: Int?,
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int?,
        @StringRes val buttonTextResId: Int,
    ) : Parcelable
}
