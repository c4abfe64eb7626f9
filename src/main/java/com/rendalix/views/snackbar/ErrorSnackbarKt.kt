/*
 * Adds an error factory to the PredefinedSnackbar companion, which returns the snackbar without
 * showing it.
 */
package com.rendalix.views.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

public fun PredefinedSnackbar.Companion.error(
    view: View,
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar {
    return ErrorSnackbar.make(view, text, duration)
}
