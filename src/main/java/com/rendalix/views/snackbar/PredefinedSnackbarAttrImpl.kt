/*
 * Builds snackbars whose colours come from theme attributes. The attributes are resolved against
 * the target view's context, so the tint follows whatever theme that view carries.
 */
package com.rendalix.views.snackbar

import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

public open class PredefinedSnackbarAttrImpl(
    @AttrRes val backgroundTintAttrColor: Int,
    @AttrRes val textColorAttrColor: Int
) : PredefinedSnackbar {

    override fun make(
        view: View,
        text: CharSequence,
        duration: Int
    ): Snackbar {
        // MaterialColors.getColor throws if the view's theme does not define the attribute, so
        // each attribute passed in must exist in every theme using this.
        val backgroundColor = MaterialColors.getColor(view, backgroundTintAttrColor)
        val textColor = MaterialColors.getColor(view, textColorAttrColor)
        return Snackbar.make(view, text, duration)
            .setBackgroundTint(backgroundColor)
            .setTextColor(textColor)
    }
}
