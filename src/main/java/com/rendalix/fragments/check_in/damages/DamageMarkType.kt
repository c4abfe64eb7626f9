package com.rendalix.fragments.check_in.damages

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.rendalix.R
import com.rendalix.adapters.damages.colorRes
import com.rendalix.adapters.damages.iconRes
import com.rendalix.repositories.api.wenn.WennDamage
import kotlinx.parcelize.Parcelize

/**
 * Represents the types of damage marks used to indicate the state of vehicle damage.
 *
 * These marks are associated with icons and colors to provide a visual representation
 * of the damage or repair status of the vehicle.
 */
@Suppress("unused")
sealed interface DamageMarkType : Parcelable {
  /**
   * Represents a newly added damage mark, signifying a recent issue.
   */
  @Parcelize
  data object New : DamageMarkType {
    override fun toString(): String = "New"
  }

  /**
   * Represents a repaired damage mark, indicating that the damage has been fixed.
   */
  @Parcelize
  data object Repaired : DamageMarkType {
    override fun toString(): String = "Repaired"
  }

  /**
   * Represents an old damage mark, signifying historical damage.
   */
  @Parcelize
  data object Old : DamageMarkType {
    override fun toString(): String = "Old"
  }

  /**
   * Represents a rejected damage mark, indicating a damage mark deemed invalid or rejected.
   */
  @Parcelize
  data object Rejected : DamageMarkType {
    override fun toString(): String = "Rejected"
  }

  /**
   * Represents a Wenn damage mark, categorized by its type from the WennDamage API.
   *
   * @property type The type of Wenn damage, consistent with the categories in [WennDamage.Type].
   * @see [WennDamage.Type]
   */
  @Parcelize
  data class Wenn(val type: WennDamage.Type) : DamageMarkType

  /**
   * Retrieves the drawable color resource ID for the damage mark.
   *
   * @return The drawable color resource ID, or `null` if not applicable.
   */
  @get:DrawableRes
  val colorRes: Int?
    @Suppress("KotlinRedundantDiagnosticSuppress")
    get() = when (this) {
      is Wenn -> type.colorRes
      else -> null
    }

  /**
   * Retrieves the drawable icon resource ID for the damage mark.
   *
   * @return The drawable icon resource ID.
   */
  @get:DrawableRes
  val iconRes: Int
    get() = when (this) {
      is Wenn -> type.iconRes
      // The sealed interface makes this when exhaustive with no else branch, so a new mark type
      // fails to compile until it gets an icon. Only Wenn takes its icon from its type. Every
      // other mark maps to one fixed drawable.
      Rejected -> R.drawable.mark_rejected
      Repaired -> R.drawable.mark_repaired
      New -> R.drawable.mark_added
      Old -> R.drawable.mark_historical
    }
}
