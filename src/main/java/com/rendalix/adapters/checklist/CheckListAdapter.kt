package com.rendalix.adapters.checklist

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of check boxes. Each row writes its toggle back into its [Item], so [items] always holds
 * the current checked states.
 */
class CheckListAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<CheckBoxViewHolder>() {

    /** Implemented by the screen that owns the list. */
    interface Listener

    class Item(
        val name: String,
        var checked: Boolean = false,
    )

    var items: List<Item> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The items that are checked now. */
    val checkedItems: List<Item>
        get() = items.filter { it.checked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckBoxViewHolder(parent, listener)

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) =
        holder.bindData(items[position], position, itemCount)

    override fun getItemCount(): Int = items.size
}
