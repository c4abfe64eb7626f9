/*
 * Shows a confirmation sheet whose icon, title, description and button labels are resource ids.
 * newInstance packs them into a parcelable Args stored under EXTRA_ARGS, and the args delegate
 * reads them back in onViewCreated. Instances should therefore be built by newInstance. Confirming
 * posts an empty fragment result under the caller's key and dismisses; cancelling only dismisses.
 */
package com.rendalix.fragments.childseatstock

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentConfirmationBottomsheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class ConfirmationBottomSheet : Hilt_ConfirmationBottomSheet(R.layout.fragment_confirmation_bottomsheet) {

    @Parcelize
    data class Args(
        val key: String,
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
        @StringRes val actionButtonTextResId: Int,
        @StringRes val cancelButtonTextResId: Int
    ) : Parcelable

    companion object {
        const val EXTRA_ARGS = "ARGS"

        /**
         * Only key and description are required; the rest default to the generic confirm, cancel,
         * confirmation-needed and alert resources.
         */
        fun newInstance(
            key: String,
            @StringRes descriptionResId: Int,
            @StringRes actionButtonTextResId: Int = R.string.confirm,
            @StringRes cancelButtonTextResId: Int = R.string.cancel,
            @StringRes titleResId: Int = R.string.confirmation_needed,
            @DrawableRes iconResId: Int = R.drawable.ic_alert
        ) = ConfirmationBottomSheet().apply {
            // Args are kept in the fragment arguments rather than in fields, so the framework
            // restores them when the fragment is recreated.
            arguments = bundleOf(
                EXTRA_ARGS to Args(
                    key = key,
                    iconResId = iconResId,
                    titleResId = titleResId,
                    descriptionResId = descriptionResId,
                    actionButtonTextResId = actionButtonTextResId,
                    cancelButtonTextResId = cancelButtonTextResId
                )
            )
        }
    }

    val args: Args by fragmentArgs(EXTRA_ARGS)

    val binding by viewBinding(FragmentConfirmationBottomsheetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            header.text = getString(args.titleResId)
            description.text = getString(args.descriptionResId)
            icon.setImageResource(args.iconResId)
            // Cancel dismisses without setting a result, so a listener on args.key is not invoked
            // for this path.
            cancelButton.setOnClickListener { dismiss() }
            cancelButton.text = getString(args.cancelButtonTextResId)
            confirmButton.text = getString(args.actionButtonTextResId)
            confirmButton.setOnSafeClickListener { onConfirm() }
        }
    }

    // Reports confirmation to the caller through a fragment result keyed by args.key
    fun onConfirm() {
        // The bundle is empty: the key alone signals confirmation, so listeners should not read
        // values from it.
        setFragmentResult(args.key, bundleOf())
        dismiss()
    }
}
