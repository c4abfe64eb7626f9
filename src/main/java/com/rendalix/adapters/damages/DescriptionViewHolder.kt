/*
 * Shows the text of a FooterItem in the damages list, inflating the footer layout and binding it
 * lazily through viewBinding.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.databinding.ViewholderDamagesFooterBinding

import pl.velrabex.util.view.inflate

class DescriptionViewHolder(
    itemView: ViewGroup,
    listener: DamagesAdapter.Listener,
) : DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>(
    itemView.inflate(R.layout.viewholder_damages_footer),
    listener
) {
    val binding: ViewholderDamagesFooterBinding by viewBinding(ViewholderDamagesFooterBinding::bind)

    override fun bindData(data: DamagesAdapter.Item, position: Int, itemCount: Int) {
            // The cast throws ClassCastException if the adapter sends any other Item type to this
            // holder.
            data as DamagesAdapter.FooterItem
            binding.headerTitle.setText(data.text)
    }
}
