/*
 * Base RecyclerView holder that keeps a listener and leaves binding each item to subclasses.
 */
package com.rendalix

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DefaultViewHolder<T, L>(
	itemView: View, val listener: L
) : RecyclerView.ViewHolder(itemView) {
	abstract fun bindData(item: T, position: Int, viewType: Int)
}
