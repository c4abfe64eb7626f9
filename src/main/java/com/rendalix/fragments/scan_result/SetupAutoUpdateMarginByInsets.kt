/*
 * Installs a window-insets listener that copies chosen inset sides into the view's margins, left
 * and right by default, top and bottom only on request, then consumes the insets or passes them
 * on.
 */
package com.rendalix.fragments.scan_result

import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setupAutoUpdateMarginByInsets(
    insetTypes: Int = WindowInsetsCompat.Type.systemBars(),
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyHorizontal: Boolean = true,
    consumeInsets: Boolean = true
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val innerPadding = insets.getInsets(insetTypes)
        // Throws ClassCastException if the parent's layout params carry no margins.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        if (applyTop) {
            lp.topMargin = innerPadding.top
        }
        if (applyBottom) {
            lp.bottomMargin = innerPadding.bottom
        }
        if (applyHorizontal) {
            lp.leftMargin = innerPadding.left
            lp.rightMargin = innerPadding.right
        }
        // Assigning layoutParams requests a layout; for example, with applyTop and a 24 px status
        // bar, topMargin becomes 24.
        view.layoutParams = lp

        if (consumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            insets
        }
    }
}
