/*
 * Feeds a RecyclerView a mixed list of damage rows, headers and footers through a ListAdapter that
 * diffs by item equality. Each Item subclass fixes an integer type. getItemViewType returns that
 * type, onCreateViewHolder maps it to a holder class, and onBindViewHolder passes the item to that
 * holder's bindData. One Listener instance is handed to every holder. A divider decoration is
 * added when the adapter attaches to a RecyclerView and removed on detach, with the decorator
 * field carrying the instance between those two calls.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.wenn.WennDamage
import pl.velrabex.util.widget.recyclerview.DiffUtilPayloadProvider

class DamagesAdapter(
    private val listener: Listener
) : ListAdapter<DamagesAdapter.Item, DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>>(
    object : DiffUtil.ItemCallback<DamagesAdapter.Item>() {
        /**
         * Both checks use plain equality. A data-class item with any changed field therefore
         * counts as a different item, while DamageFromExternalSource and DamageToReview, being
         * plain classes, match only the same instance.
         */
        override fun areItemsTheSame(oldItem: DamagesAdapter.Item, newItem: DamagesAdapter.Item) = oldItem == newItem

        override fun areContentsTheSame(oldItem: DamagesAdapter.Item, newItem: DamagesAdapter.Item) = oldItem == newItem
        override fun getChangePayload(oldItem: DamagesAdapter.Item, newItem: DamagesAdapter.Item): Any? {
            return payloadProvider.getChangePayload(oldItem, newItem)
        }
    },
) {
    companion object {
        // Default provider: no change payload for any pair of items
        private val payloadProvider = object : DiffUtilPayloadProvider<Item> {
            override fun getChangePayload(oldItem: Item, newItem: Item): Any? = null
        }
        /**
         * View-type codes returned through Item.type. Each one needs a branch in
         * onCreateViewHolder, otherwise creating its holder throws.
         */
        const val ITEM_TYPE_DAMAGE_NEW = 1
        const val ITEM_TYPE_DAMAGE_OLD = 2
        const val ITEM_TYPE_HEADER = 4
        const val ITEM_TYPE_DAMAGE_EXTERNAL_SOURCE = 5
        const val ITEM_TYPE_DAMAGE_REVIEW = 6
        const val ITEM_TYPE_FOOTER = 7
    }

    // The type is fixed by each subclass's constructor call, so an item's view type cannot change
    // after it is created.
    sealed class Item(
        val type: Int
    )

    // The state is mutable and defaults to New. Changing it in place does not alter identity-based
    // equality.
    class DamageFromExternalSource(
        var wannDamage: WennDamage,
        var state: State = State.New,
    ) : Item(ITEM_TYPE_DAMAGE_EXTERNAL_SOURCE) {

        sealed class State {

            data object New : State()

            data object Rejected : State()

            data object Duplicate : State()

        }

    }

    data class HeaderItem(val text: String) : Item(ITEM_TYPE_HEADER)

    data class FooterItem(val text: String) : Item(ITEM_TYPE_FOOTER)

    data class DamageNewItem(
        val id: Int,
        val part: String,
        val severity: String,
        val damageType: String,
        val damageEntity: DamageNewEntity,
        var isOpened: Boolean = false,
    ) : Item(ITEM_TYPE_DAMAGE_NEW) {
        /**
         * Joins in the order part, type, severity. For example, part "Door", damageType "Scratch"
         * and severity "Minor" give "Door, Scratch, Minor". All three are non-null Strings, so
         * none are dropped.
         */
        val description get() = listOfNotNull(part, damageType, severity).joinToString(separator = ", ")
    }

    data class DamageOldItem(
        val damageEntity: DamageOldEntity, val openable: Boolean = true
    ) : Item(ITEM_TYPE_DAMAGE_OLD)

    class DamageToReview(
        val damageToReview: DamageOldEntity? = null,
        val damageReviewed: DamageWrapper<DamageNewEntity>? = null,
        val rejected: Boolean = false
    ) : Item(ITEM_TYPE_DAMAGE_REVIEW) {
        init {
            // At least one source must be present. Passing both as null throws
            // IllegalArgumentException when the item is constructed.
            require(damageToReview != null || damageReviewed != null) { "Both damageToReview and damageReviewed cannot be null" }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<Item, Listener> {
        // Every holder gets the same listener. Any viewType other than the six constants throws.
        val viewHolder = when (viewType) {
            ITEM_TYPE_DAMAGE_NEW -> DamageNewViewHolder(parent = parent, listener = listener)
            ITEM_TYPE_DAMAGE_OLD -> DamageOldViewHolder(parent = parent, listener = listener)
            ITEM_TYPE_HEADER -> HeaderViewHolder(itemView = parent, listener = listener)
            ITEM_TYPE_DAMAGE_EXTERNAL_SOURCE -> DamageExternalSourceViewHolder(binding = parent, listener = listener)
            ITEM_TYPE_DAMAGE_REVIEW -> DamageToReviewViewHolder(parent = parent, listener = listener)
            ITEM_TYPE_FOOTER -> DescriptionViewHolder(itemView = parent, listener = listener)
            else -> throw IllegalArgumentException("No defs for viewType=$viewType")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: DefaultViewHolder<Item, Listener>, position: Int) {
        val item = getItem(position)

        holder.bindData(
            item = item,
            position = position,
            viewType = itemCount
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    // Kept so that detach removes the exact decoration instance that attach added.
    private var decorator: RecyclerView.ItemDecoration? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).also { decoration ->
            recyclerView.context.getDrawable(R.drawable.divider_empty_8)?.let {
                decoration.setDrawable(it)
            }
            recyclerView.addItemDecoration(decoration)
            decorator = decoration
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        decorator?.let {
            recyclerView.removeItemDecoration(it)
        }
        // Cleared so that a later attach starts with no leftover reference.
        decorator = null
    }

    // The type passed to every holder, combining detail clicks with notifyAtPosition.
    interface Listener : DetailDamageListener {
        fun notifyAtPosition(position: Int)
    }

    interface ReviewDamageListener {
        fun onReviewClick(damage: DamageOldEntity)
    }

    interface WennReviewDamageListener {
        fun onReviewClick(damage: DamageFromExternalSource)
    }

    interface DetailDamageListener {
        fun onClick(item: DamageNewItem)
        fun onClick(item: DamageOldItem)
    }

    // Combines every callback, including both onReviewClick overloads, which differ only by
    // parameter type.
    interface ExtendedDamageListener :
        Listener,
        ReviewDamageListener,
        DetailDamageListener,
        WennReviewDamageListener
}
