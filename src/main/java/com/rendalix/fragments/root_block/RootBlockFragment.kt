/*
 * Fills the shared generic warning layout with a fixed root-detected title and description and
 * hides both its neutral and positive buttons, so the screen offers the user no action; the
 * binding is created from the already inflated view.
 */
package com.rendalix.fragments.root_block

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.R
import com.rendalix.databinding.DialogGenericWarningBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RootBlockFragment : Hilt_RootBlockFragment(R.layout.dialog_generic_warning) {

    private val binding: DialogGenericWarningBinding by viewBinding(DialogGenericWarningBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            neutralButton.isVisible = false
            positiveButton.isVisible = false
            info.titleText = "Root detected"
            info.descriptionText = "App can't be used on rooted devices"
        }
    }

    companion object {
        /**
         * Takes no arguments, so there is no Bundle to set up or restore.
         */
        fun newInstance(): RootBlockFragment {
            return RootBlockFragment()
        }
    }
}
