/*
 * Renders a damage reported by an external source as a list row with a car-part label, an icon and
 * tint chosen by state, an optional timestamp and, for new damages only, a review button. bindData
 * casts the item and calls the item-level render. That render turns state and damage type into
 * resources and a click callback, then passes plain values to the lower-level render, which writes
 * them into the view binding.
 */
package com.rendalix.adapters.damages

import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter.DamageFromExternalSource
import com.rendalix.adapters.damages.DamagesAdapter.DamageFromExternalSource.State.Duplicate
import com.rendalix.adapters.damages.DamagesAdapter.DamageFromExternalSource.State.New
import com.rendalix.adapters.damages.DamagesAdapter.DamageFromExternalSource.State.Rejected
import com.rendalix.adapters.damages.DamagesAdapter.WennReviewDamageListener
import com.rendalix.databinding.ViewholderDamagesDamageBinding
import com.rendalix.repositories.api.wenn.WennDamage
import com.rendalix.repositories.api.wenn.atSystemDefaultZone
import com.rendalix.utils.setImageTint
import pl.velrabex.util.view.inflate
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale

open class DamageExternalSourceViewHolder(
    binding: ViewGroup,
    listener: DamagesAdapter.Listener,
) : DefaultViewHolder<DamagesAdapter.Item, DamagesAdapter.Listener>(binding.inflate(R.layout.viewholder_damages_damage), listener) {

    companion object {
        /**
         * The pattern gives an unpadded day, an abbreviated month name, a four-digit year, a
         * literal comma and 24-hour time. The locale is read once, when the companion is first
         * used.
         */
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy',' HH:mm")
            .withLocale(Locale.getDefault())
    }

    val binding: ViewholderDamagesDamageBinding by viewBinding(ViewholderDamagesDamageBinding::bind)

    override fun bindData(t: DamagesAdapter.Item, position: Int, count: Int) {
        // Only DamageFromExternalSource items may be routed to this holder; any other Item makes
        // this cast throw ClassCastException.
        render(t as DamageFromExternalSource)
    }

    fun render(item: DamageFromExternalSource) = with(item) {
        val context = itemView.context

        val section = wannDamage.pictogram?.section
        val partName = getPartTranslation(section) ?: context.getString(R.string.no_data)

        // Rejected and Duplicate take fixed marks, while New uses the type-based extension
        // functions; for example, a New CurrentPass damage gets mark_detected tinted
        // wenn_new_damage.
        val icon = when (item.state) {
            Rejected -> R.drawable.mark_rejected
            New -> item.wannDamage.type.getIconRes()
            Duplicate -> R.drawable.mark_accepted
        }
        val iconColor = when (item.state) {
            Rejected -> R.color.mark_rejected
            New -> item.wannDamage.type.getColorRes()
            Duplicate -> R.color.mark_rejected
        }
        val reviewButtonColor = if (item.wannDamage.type == WennDamage.Type.CurrentPass) R.color.wenn_new_damage else R.color.grey3

        // A listener of the wrong type is logged rather than thrown, and the row then shows no
        // review button.
        val reviewListener = listener as? WennReviewDamageListener
        if (reviewListener == null) {
            Timber.e(IllegalStateException("Listener is not WennReviewDamageListener"))
        }
        // Only new damages can be reviewed
        val onReviewClick = reviewListener
            ?.takeIf { item.state is New }
            ?.let { { it.onReviewClick(item) } }

        // onReviewClick is a lambda wrapping the listener call. It is null unless the listener
        // fits and the state is New, and a null value hides the button.
        render(
            text = partName,
            icon = icon,
            iconColor = ContextCompat.getColor(context, iconColor),
            buttonColor = ContextCompat.getColor(context, reviewButtonColor),
            time = item.wannDamage.time,
            onReviewClick = onReviewClick,
        )
    }

    fun render(
        text: String?,
        @DrawableRes icon: Int,
        @ColorInt iconColor: Int? = null,
        @ColorInt buttonColor: Int,
        time: Instant? = null,
        onReviewClick: (() -> Unit)? = null,
    ) {
        binding.also {
            // A null time leaves datetime null, which hides the date view.
            val instantTime = time?.let { it.atSystemDefaultZone() }
            val datetime = instantTime?.format(formatter)
            it.datetime.isVisible = !datetime.isNullOrBlank()
            it.datetime.text = datetime

            it.description.isVisible = !text.isNullOrBlank()
            it.description.text = text
            it.icon.setImageResource(icon)
            it.icon.setImageTint(iconColor)

            // Clears any row click listener left by an earlier bind; only the review button is
            // clickable.
            itemView.setOnClickListener(null)

            // The button's visibility and listener are set or cleared together on each bind, so a
            // recycled row keeps no stale callback.
            if (onReviewClick != null) {
                it.reviewDamageButton.isVisible = true
                it.reviewDamageButton.setBackgroundColor(buttonColor)
                it.reviewDamageButton.setOnSafeClickListener {
                    onReviewClick()
                }
            } else {
                it.reviewDamageButton.isVisible = false
                it.reviewDamageButton.setOnClickListener(null)
            }
        }
    }

    /**
     * Maps the fixed uppercase section codes to localized part names. Any other value, including
     * null, gives null so that the caller can supply a fallback.
     */
    fun getPartTranslation(section: String?): String? {
        val context = itemView.context
        return when (section) {
            "FRONT" -> context.getString(R.string.car_part_front)
            "REAR" -> context.getString(R.string.car_part_rear)
            "HULL_LEFT" -> context.getString(R.string.car_part_hull_left)
            "HULL_RIGHT" -> context.getString(R.string.car_part_hull_right)
            "ROOF" -> context.getString(R.string.car_part_roof)
            else -> null
        }
    }
}
