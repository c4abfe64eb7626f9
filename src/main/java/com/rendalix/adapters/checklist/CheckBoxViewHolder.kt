/*
 * Shows one checklist item as a checkbox and writes each user toggle straight back into that
 * item's checked flag, so the item itself holds the state.
 */
package com.rendalix.adapters.checklist

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.databinding.ViewholderChecklistCheckboxBinding
import pl.velrabex.util.view.inflate

class CheckBoxViewHolder(
    itemView: ViewGroup,
    listener: CheckListAdapter.Listener,
) : DefaultViewHolder<CheckListAdapter.Item, CheckListAdapter.Listener>(itemView.inflate(R.layout.viewholder_checklist_checkbox), listener) {

    val binding: ViewholderChecklistCheckboxBinding by viewBinding(ViewholderChecklistCheckboxBinding::bind)

    override fun bindData(item: CheckListAdapter.Item, position: Int, count: Int) {
        binding.checkbox.text = item.name
        // Detaching the old listener first keeps the isChecked assignment below from firing a
        // recycled row's listener and overwriting the previous item's flag.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item.checked
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            item.checked = isChecked
        }
    }
}
