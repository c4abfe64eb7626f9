package com.rendalix.adapters.damages

import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter.DamageOldItem
import com.rendalix.adapters.damages.DamagesAdapter.DamageToReview
import com.rendalix.adapters.damages.DamagesAdapter.Item
import com.rendalix.adapters.damages.DamagesAdapter.Listener
import com.rendalix.adapters.damages.DamagesAdapter.ReviewDamageListener
import com.rendalix.databinding.ViewholderDamagesDamageBinding
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.wenn.atSystemDefaultZone
import com.rendalix.utils.setImageTint
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import pl.velrabex.util.view.inflate
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

/**
 * Binds one DamageToReview row, choosing between the pending-review and the already-reviewed
 * entity and driving the shared generic render.
 */
open class DamageToReviewViewHolder(parent: ViewGroup, listener: Listener) :
    DefaultViewHolder<Item, Listener>(parent.inflate(R.layout.viewholder_damages_damage), listener) {

    /**
     * The binding is created lazily from itemView, so each access reuses the same inflated row
     * views.
     */
    val binding by viewBinding(ViewholderDamagesDamageBinding::bind)

    override fun bindData(t: Item, position: Int, flags: Int) {
        // Any Item subtype other than DamageToReview throws ClassCastException here.
        render(t as DamageToReview)
    }

    /**
     * Each optional argument hides its view when absent. A null instant hides the date, a blank
     * text hides the description, and a missing tint or colour leaves the button hidden.
     */
    fun render(s: String?, @DrawableRes iconRes: Int, @ColorInt tint: Int? = null, @ColorInt backgroundColor: Int? = null, instant: Instant? = null, onClick: (() -> Unit)? = null) {
        // A null instant short-circuits to a null string, which the check below treats as blank.
        val datetime = instant?.atSystemDefaultZone()?.format(formatter)

        binding.datetime.isVisible = !datetime.isNullOrBlank()
        binding.datetime.text = datetime

        binding.description.isVisible = !s.isNullOrBlank()
        binding.description.text = s

        binding.icon.setImageResource(iconRes)
        binding.icon.setImageTint(tint)

        // The review button is shown only when both an action and a colour are given
        with(binding.reviewDamageButton) {
            // Recycled rows can arrive with a listener from an earlier binding, so the hidden
            // branch also detaches the click.
            if (onClick == null || backgroundColor == null) {
                isGone = true
                setOnClickListener(null)
            } else {
                isVisible = true
                setBackgroundColor(backgroundColor)
                setOnSafeClickListener {
                    onClick.invoke()
                }
            }
        }
    }

    /**
     * damageToReview takes precedence over damageReviewed. If both are null, the row's click is
     * cleared, a debug log is written and the recycled view keeps its previous contents.
     */
    fun render(review: DamageToReview) {
        itemView.setOnClickListener(null)

        review.damageToReview?.let {
            renderDamageToReview(it, review.rejected)
            return
        }

        review.damageReviewed?.let {
            renderDamageReviewed(it)
            return
        }

        Timber.d(IllegalStateException("DamageToReview is null"))
    }

    fun renderDamageReviewed(wrapper: DamageWrapper<DamageNewEntity>) {
        // Clicks pass the entity converted by toDamageNewItem, not the wrapper itself.
        itemView.setOnSafeClickListener {
            listener.onClick(wrapper.toDamageNewItem())
        }

        // No onClick is passed, so the grey background is ignored and the review button stays
        // hidden for reviewed damages.
        render(wrapper.title(), R.drawable.mark_accepted, ContextCompat.getColor(itemView.context, R.color.mark_accepted), itemView.context.getColor(R.color.grey3), wrapper.createdAt)
    }

    fun renderDamageToReview(old: DamageOldEntity, rejected: Boolean) {
        // Clicks wrap the raw entity in DamageOldItem regardless of the rejected flag.
        itemView.setOnSafeClickListener {
            listener.onClick(DamageOldItem(old))
        }

        // For example, rejected = true picks the rejected mark and colour, and takeIf returns
        // null, so the button hides. With rejected = false and a listener that is not a
        // ReviewDamageListener, the cast yields null and the button also hides.
        render(
            old.title(),
            if (rejected) R.drawable.mark_rejected else R.drawable.mark_detected,
            ContextCompat.getColor(itemView.context, if (rejected) R.color.mark_rejected else R.color.mark_new),
            itemView.context.getColor(R.color.grey3),
            old.createdAt,
            takeIf { !rejected }
                ?.let { listener as? ReviewDamageListener }
                ?.let { l -> { l.onReviewClick(old) } }
        )
    }

    /**
     * Unknown part codes and null map to null instead of a string.
     */
    private fun getPartTranslation(part: String?) = with(itemView.context) {
        when (part) {
            "ROOF" -> getString(R.string.car_part_roof)
            "FRONT" -> getString(R.string.car_part_front)
            "HULL_RIGHT" -> getString(R.string.car_part_hull_right)
            "HULL_LEFT" -> getString(R.string.car_part_hull_left)
            "REAR" -> getString(R.string.car_part_rear)
            else -> null
        }
    }

    companion object {
        /**
         * The day is unpadded, the month is abbreviated, the quoted comma is literal and the time
         * uses 24 hours. The locale is read once, when the companion is initialised.
         */
        val formatter =
            DateTimeFormatter.ofPattern("d MMM yyyy',' HH:mm", Locale.getDefault())
    }
}
