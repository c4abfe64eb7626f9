/*
 * Shows the text of a HeaderItem in the damages list, inflating the header layout and binding it
 * lazily through viewBinding.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.databinding.ViewholderDamagesHeaderBinding

import pl.velrabex.util.view.inflate

class HeaderViewHolder(
    itemView: ViewGroup,
    listener: DamagesAdapter.Listener,
) : DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>(
    itemView.inflate(R.layout.viewholder_damages_header),
    listener
) {
    val binding: ViewholderDamagesHeaderBinding by viewBinding(ViewholderDamagesHeaderBinding::bind)

    override fun bindData(data: DamagesAdapter.Item, position: Int, itemCount: Int) {
            // The cast throws ClassCastException for any Item that is not a HeaderItem, so the
            // adapter must send only header items here.
            data as DamagesAdapter.HeaderItem
            binding.headerTitle.setText(data.text)
    }
}
