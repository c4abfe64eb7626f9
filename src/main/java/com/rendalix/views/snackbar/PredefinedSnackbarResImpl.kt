/*
 * Builds snackbars from fixed colour resources, so the tint ignores theme attributes.
 */
package com.rendalix.views.snackbar

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

public open class PredefinedSnackbarResImpl(
    @ColorRes val backgroundTintResColor: Int,
    @ColorRes val textColorAttrResColor: Int
) : PredefinedSnackbar {

    override fun make(
        view: View,
        text: CharSequence,
        duration: Int
    ): Snackbar {
        // Resolved through view.context, so a qualified resource variant, such as a night one,
        // applies when that context's configuration selects it; a selector resource yields its
        // default colour.
        val backgroundColor = ContextCompat.getColor(view.context, backgroundTintResColor)
        val textColor = ContextCompat.getColor(view.context, textColorAttrResColor)
        return Snackbar.make(view, text, duration)
            .setBackgroundTint(backgroundColor)
            .setTextColor(textColor)
    }
}
