/*
 * A warning snackbar that implements PredefinedSnackbar directly, resolving a grey8 background and
 * white text from resources with the view's theme, plus a Fragment helper that builds it and shows
 * it.
 */
package com.rendalix.views.snackbar

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rendalix.R
import com.google.android.material.snackbar.Snackbar

public object WarningSnackbar : PredefinedSnackbar {

    public override fun make(
        parent: View,
        text: CharSequence,
        duration: Int
    ): Snackbar {
        // Passing the context's theme lets theme-dependent colour resources resolve; these are the
        // same two colours InfoSnackbar uses.
        val backgroundColor = ResourcesCompat.getColor(
            parent.context.resources, R.color.grey8, parent.context.theme
        )
        val textColor = ResourcesCompat.getColor(
            parent.context.resources, R.color.white, parent.context.theme
        )
        return Snackbar.make(parent, text, duration)
            .setBackgroundTint(backgroundColor)
            .setTextColor(textColor)
    }

    public fun Fragment.showWarningSnackbar(
        text: CharSequence,
        duration: Int = Snackbar.LENGTH_SHORT
    ) {
        // requireView throws before the fragment's view exists or after it is destroyed, so only
        // call this while the view is alive.
        WarningSnackbar.make(requireView(), text, duration).show()
    }
}
