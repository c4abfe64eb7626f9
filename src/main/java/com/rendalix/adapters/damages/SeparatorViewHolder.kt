/*
 * Inflates the separator layout for the damages list, a static view that shows no item data.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup

import com.rendalix.DefaultViewHolder
import com.rendalix.R

import pl.velrabex.util.view.inflate

class SeparatorViewHolder(
    itemView: ViewGroup,
    listener: DamagesAdapter.Listener,
) : DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>(
    itemView.inflate(R.layout.viewholder_damages_separator),
    listener
) {
    /**
     * Has nothing to bind because the layout carries no data, so any Item is accepted and ignored.
     */
    override fun bindData(data: DamagesAdapter.Item, position: Int, itemCount: Int) {
    }
}
