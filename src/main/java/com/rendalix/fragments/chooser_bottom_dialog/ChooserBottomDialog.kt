/*
 * Shows a bottom sheet that lists options passed in through its arguments and sends a tapped
 * option back through the fragment result API. newInstance packs a name and an option list into
 * the arguments. onViewCreated reads them back, sorts the options by name and gives them to
 * OptionsAdapter. The adapter reports taps to onOptionClicked, which posts the result and then
 * closes the sheet.
 */
package com.rendalix.fragments.chooser_bottom_dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentDialogChooserBottomBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class ChooserBottomDialog :
    Hilt_ChooserBottomDialog(R.layout.fragment_dialog_chooser_bottom),
    OptionsAdapter.Listener {

    val binding by viewBinding(FragmentDialogChooserBottomBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The dialog passes itself as the adapter's Listener, so row taps arrive in
        // onOptionClicked.
        binding.recyclerview.adapter = OptionsAdapter(this)

        arguments?.getString(ARG_NAME)?.let { text ->
            binding.dialogText.text = text
        }

        // options stays null when there are no arguments or no ARG_OPTIONS entry, and that null
        // goes to submitList unchanged.
        val options = arguments?.let {
            GetParcelableCompatUtil.getBundleParcelableArrayListCompat(
                it,
                ARG_OPTIONS,
                OptionsAdapter.OptionItem::class.java
            )
        }?.sortedBy {
            // Lowercasing makes the order ignore case: "beta" and "Alpha" sort as "Alpha", "beta".
            // sortedBy is stable, so names that differ only in case keep their input order.
            it.name.lowercase()
        }
        (binding.recyclerview.adapter as OptionsAdapter).submitList(options)

        binding.cancel.setOnSafeClickListener {
            dismiss()
        }
    }

    // Reports the chosen option under CHANGED_CHOOSER, only when the dialog was given a name.
    override fun onOptionClicked(optionItem: OptionsAdapter.OptionItem) {
        // apply returns the name itself, so the elvis returns only when the name is missing; then
        // no result is sent and dismiss is skipped, leaving the sheet open.
        arguments?.getString(ARG_NAME)?.apply {
            setFragmentResult(CHANGED_CHOOSER, bundleOf(
                CHANGED_CHOOSER_NAME to this,
                CHANGED_CHOOSER_OPTION_ID to optionItem.id,
                CHANGED_CHOOSER_OPTION_NAME to optionItem.name
            ))
        } ?: return

        dismiss()
    }

    companion object {
        const val ARG_NAME = "name"
        const val ARG_OPTIONS = "options"

        const val CHANGED_CHOOSER = "chooser_changed"
        const val CHANGED_CHOOSER_NAME = "chooser_changed_name"
        /**
         * The result keys live in a separate bundle from the arguments, so sharing the string
         * "name" with ARG_NAME does not clash.
         */
        const val CHANGED_CHOOSER_OPTION_ID = "id"
        const val CHANGED_CHOOSER_OPTION_NAME = "name"

        fun newInstance(name: String, list: List<OptionsAdapter.OptionItem>?) =
            ChooserBottomDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, name)
                    // A null list leaves ARG_OPTIONS unset. The list is copied into an ArrayList
                    // because putParcelableArrayList accepts only that type.
                    list?.also { putParcelableArrayList(ARG_OPTIONS, ArrayList(it)) }
                }
            }
    }
}
