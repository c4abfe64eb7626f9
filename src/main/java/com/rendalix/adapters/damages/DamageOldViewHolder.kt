/*
 * Binds a previously recorded damage into the expandable-damage card. It shows its creation time
 * in the system zone, a title made from part, type and severity names, a repaired or historical
 * icon, and note and photo badges. Clicks are wired only when the item is openable and the
 * listener is a DetailDamageListener. Otherwise the handler is removed and the card made
 * non-clickable, so a recycled view drops the previous item's handler.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.databinding.ViewholderDamagesExpandableDamageBinding
import com.rendalix.repositories.api.wenn.atSystemDefaultZone
import java.time.format.DateTimeFormatter
import java.util.Locale
import pl.velrabex.util.view.inflate
import pl.velrabex.util.view.setOnSafeClickListener

class DamageOldViewHolder(
    parent: ViewGroup,
    listener: DamagesAdapter.Listener
) : DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>(
    parent.inflate(R.layout.viewholder_damages_expandable_damage),
    listener
) {

    private val binding by viewBinding(ViewholderDamagesExpandableDamageBinding::bind)

    lateinit var damageItem: DamagesAdapter.DamageOldItem

    override fun bindData(data: DamagesAdapter.Item, position: Int, payloadCount: Int) {
        damageItem = data as DamagesAdapter.DamageOldItem

        val listener = this.listener as? DamagesAdapter.DetailDamageListener
        val openable = damageItem.openable && listener != null
        // A missing createdAt or any exception while converting or formatting yields null, which
        // hides the date row instead of failing the bind.
        val datetime = runCatching {
            damageItem.damageEntity.createdAt?.atSystemDefaultZone()?.format(formatter)
        }.getOrNull()
        val iconRes = if (damageItem.damageEntity.repaired) R.drawable.mark_repaired else R.drawable.mark_historical

        binding.datetime.text = datetime
        binding.datetime.isGone = datetime.isNullOrBlank()
        binding.iconArrow.isVisible = openable
        binding.description.text = buildTitle(damageItem)
        binding.icon.setImageResource(iconRes)

        val photos = damageItem.damageEntity.photos.orEmpty()
        val note = damageItem.damageEntity.note

        binding.badgeNote.isVisible = !note.isNullOrBlank()
        binding.badgePhotos.text = "${photos.size} ${itemView.context.getString(R.string.photos).uppercase()}"
        binding.badgePhotos.isGone = photos.isEmpty()

        if (openable && listener != null) {
            binding.card.setOnSafeClickListener { listener.onClick(damageItem) }
        } else {
            // Passing null removes the handler but does not reset clickability on Android, hence
            // the explicit isClickable line after it.
            binding.card.setOnClickListener(null)
            binding.card.isClickable = false
        }
    }

    /**
     * Joins the three enum names in a fixed order, for example part Door, type Scratch and
     * severity Minor give "Door, Scratch, Minor".
     */
    fun buildTitle(damageItem: DamagesAdapter.DamageOldItem): String {
        val damage = damageItem.damageEntity
        val parts = mutableListOf<String>()

        parts += damage.part.name
        parts += damage.type.name
        parts += damage.severity.name

        return parts.joinToString(", ")
    }

    companion object {
        /**
         * Day without padding, abbreviated month name, four-digit year, a literal comma and
         * 24-hour time. The default locale is read once when the companion initializes, so later
         * locale changes are not picked up.
         */
        private val formatter = DateTimeFormatter
            .ofPattern("d MMM yyyy',' HH:mm")
            .withLocale(Locale.getDefault())
    }
}
