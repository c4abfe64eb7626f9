/*
 * Sets or clears an ImageView's image tint through ImageViewCompat, using one color for every
 * state.
 */
package com.rendalix.utils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

public fun ImageView.setImageTint(@ColorInt integer: Int?) {
  if (integer != null) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(integer))
  } else {
    // A null color removes any tint.
    ImageViewCompat.setImageTintList(this, null)
  }
}
