/*
 * The common contract for colour-styled snackbar factories; the empty companion is the receiver
 * for the error, info and success extensions.
 */
package com.rendalix.views.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

public interface PredefinedSnackbar {

    public fun make(
        view: View,
        text: CharSequence,
        duration: Int = Snackbar.LENGTH_SHORT
    ): Snackbar

    public companion object
}
