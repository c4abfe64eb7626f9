/*
 * Shows a list of OptionItem values as RecyclerView rows and passes taps on to Listener.
 * ListAdapter compares each new list with the previous one through the callback below: it matches
 * rows by id, then compares all fields, so only rows that changed are bound again. Every holder is
 * built with the same listener and is given its item, position and view type when bound.
 */
package com.rendalix.fragments.chooser_bottom_dialog

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kotlinx.parcelize.Parcelize

/**
 * Rows of the chooser dialog; a tap on a row is reported to the listener with the option it shows.
 */
class OptionsAdapter(
    private val listener: Listener
) : ListAdapter<OptionsAdapter.OptionItem, OptionViewHolder>(
    object : DiffUtil.ItemCallback<OptionItem>() {
        // The id identifies an option; a renamed option is the same row with new content.
        override fun areItemsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem.id == newItem.id

        /**
         * Data-class equality checks both id and name. For example, (3, "A") replaced by (3, "B")
         * is the same row but is bound again, while an equal pair is skipped.
         */
        override fun areContentsTheSame(oldItem: OptionItem, newItem: OptionItem) = oldItem == newItem
    }
) {

    /**
     * Parcelable so the options travel in the dialog's arguments.
     */
    @Parcelize
    data class OptionItem(
        val id: Int,
        val name: String,
    ) : Parcelable

    interface Listener {
        fun onOptionClicked(optionItem: OptionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(parent, listener)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bindData(getItem(position), position, getItemViewType(position))
    }
}
