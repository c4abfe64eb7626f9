package com.rendalix.views.snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Accepts only a ViewGroup and returns an InfoSnackbar-styled snackbar that the caller still has
 * to show.
 */
public fun PredefinedSnackbar.Companion.info(
    view: ViewGroup,
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar {
    return InfoSnackbar.make(view, text, duration)
}
