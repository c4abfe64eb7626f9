/*
 * Binds one option row: it shows the option's name and sends taps on the whole row to the
 * adapter's listener, which ChooserBottomDialog implements.
 */
package com.rendalix.fragments.chooser_bottom_dialog

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.databinding.ViewholderOptionBinding
import pl.velrabex.util.view.inflate
import pl.velrabex.util.view.setOnSafeClickListener

class OptionViewHolder(
    itemView: ViewGroup,
    listener: OptionsAdapter.Listener
) : DefaultViewHolder<OptionsAdapter.OptionItem, OptionsAdapter.Listener>(
    itemView.inflate(R.layout.viewholder_option),
    listener
) {

    val binding by viewBinding(ViewholderOptionBinding::bind)

    override fun bindData(option: OptionsAdapter.OptionItem, position: Int, viewType: Int) {
        binding.name.text = option.name
        // The click handler is set again on every bind, so a recycled row reports the option it
        // now shows.
        itemView.setOnSafeClickListener {
            listener.onOptionClicked(option)
        }
    }
}
