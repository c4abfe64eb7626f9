/*
 * Sets a text view to GONE when its text is null, empty or only whitespace, and to VISIBLE
 * otherwise.
 */
package com.rendalix.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.setVisibleIfNotEmpty() {
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}
