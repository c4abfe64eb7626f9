/*
 * A RecyclerView ListAdapter over nullable ImageSource items. Each item is bound by
 * PhotoSnapViewHolder together with an ImageUriProvider; by default it returns the item's uri, or
 * null for a null item. Both diff callbacks use equality, so any changed item is treated as a
 * different item. A NotifyingPagerSnapHelper follows the adapter: it attaches when the adapter is
 * attached to a RecyclerView and detaches when it leaves.
 */
package com.rendalix.fragments.check_in.damages.wen.photo_snap

import android.net.Uri
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rendalix.DefaultViewHolder
import com.rendalix.utils.NotifyingPagerSnapHelper

import timber.log.Timber

class PhotoSnapAdapter(
    val listener: ImageUriProvider = object : ImageUriProvider {
        override fun provideImageUri(source: ImageSource?): Uri? = source?.uri
    },
) : ListAdapter<ImageSource?, DefaultViewHolder<ImageSource?, ImageUriProvider>>(
    object : DiffUtil.ItemCallback<ImageSource?>() {
        // ImageSource is a data class, so equality compares its uri.
        override fun areItemsTheSame(oldItem: ImageSource, newItem: ImageSource): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ImageSource, newItem: ImageSource): Boolean = oldItem == newItem

        // No partial-update payloads are produced
        override fun getChangePayload(oldItem: ImageSource, newItem: ImageSource): Any? = null
    }
) {

    // One helper per adapter, created on the first attach.
    private val snapHelper: NotifyingPagerSnapHelper by lazy {
        NotifyingPagerSnapHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<ImageSource?, ImageUriProvider> {
        Timber.d("onCreateViewHolder: $viewType")
        return PhotoSnapViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder<ImageSource?, ImageUriProvider>, position: Int) {
        Timber.d("onBindViewHolder: $position ${getItem(position)}")
        // Along with the item, the holder receives its position and the current item count.
        holder.bindData(getItem(position), position, itemCount)
    }

    // Payloads are ignored and every bind does a full rebind, which matches getChangePayload
    // returning null.
    override fun onBindViewHolder(holder: DefaultViewHolder<ImageSource?, ImageUriProvider>, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Attaching to null detaches the helper from its RecyclerView.
        snapHelper.attachToRecyclerView(null)
    }
}
