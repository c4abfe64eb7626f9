/*
 * Binds a newly recorded damage into the shared expandable-damage card. It picks an icon and a
 * matching tint from the damage's auto-detect and old flags, then fills in the description, a note
 * badge and a photo-count badge, and always hides the date row. The card gets a click handler only
 * when the adapter's listener is a DetailDamageListener, and clicking it passes the bound item
 * back to that listener.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.databinding.ViewholderDamagesExpandableDamageBinding
import com.rendalix.utils.setImageTint
import pl.velrabex.util.view.inflate
import pl.velrabex.util.view.setOnSafeClickListener

class DamageNewViewHolder(
    parent: ViewGroup,
    listener: DamagesAdapter.Listener,
) : DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>(
    parent.inflate(R.layout.viewholder_damages_expandable_damage),
    listener
) {
    val binding by viewBinding(ViewholderDamagesExpandableDamageBinding::bind)

    /**
     * Reassigned on every bind, so the click lambda reports whatever item is bound now; reading it
     * before the first bindData throws.
     */
    lateinit var damageItem: DamagesAdapter.DamageNewItem

    override fun bindData(data: DamagesAdapter.Item, position: Int, payloadCount: Int) {
        // The adapter must send only DamageNewItem to this holder, since any other Item type makes
        // this cast throw.
        damageItem = data as DamagesAdapter.DamageNewItem

        val listener = this.listener as? DamagesAdapter.DetailDamageListener
        val openable = listener != null

        // Auto-detection wins over the old flag, so a damage that is both auto-detected and old
        // shows mark_accepted.
        val iconRes = when {
            damageItem.damageEntity.autoDetect != null -> R.drawable.mark_accepted
            damageItem.damageEntity.old -> R.drawable.mark_historical
            else -> R.drawable.mark_added
        }

        // Keeps the same branch order as the icon choice so that icon and tint always describe the
        // same state.
        val iconTintColorRes = when {
            damageItem.damageEntity.autoDetect != null -> R.color.mark_accepted
            damageItem.damageEntity.old -> R.color.mark_historical
            else -> R.color.mark_new
        }

        val iconTintColor = binding.icon.context.getColor(iconTintColorRes)

        binding.datetime.isGone = true
        binding.iconArrow.isVisible = openable
        binding.description.text = damageItem.description
        binding.icon.setImageResource(iconRes)
        binding.icon.setImageTint(iconTintColor)

        val photos = damageItem.damageEntity.photos.orEmpty()
        val note = damageItem.damageEntity.note

        binding.badgeNote.isVisible = !note.isNullOrBlank()
        // With 3 photos this reads "3 " followed by the upper-cased photos string, and the line
        // below hides the badge at zero.
        binding.badgePhotos.text = "${photos.size} ${itemView.context.getString(R.string.photos).uppercase()}"
        binding.badgePhotos.isGone = photos.isEmpty()

        if (openable && listener != null) {
            binding.card.setOnSafeClickListener { listener.onClick(damageItem) }
        }
    }
}
