/*
 * An error snackbar tinted from the current theme's colorError and colorOnError attributes, plus a
 * Fragment helper that builds it and shows it.
 */
package com.rendalix.views.snackbar

import androidx.fragment.app.Fragment
import com.rendalix.R
import com.google.android.material.snackbar.Snackbar

public object ErrorSnackbar : PredefinedSnackbarAttrImpl(
    backgroundTintAttrColor = R.attr.colorError,
    textColorAttrColor = R.attr.colorOnError
) {
    public fun Fragment.showErrorSnackbar(
        text: CharSequence,
        duration: Int = Snackbar.LENGTH_SHORT
    ) {
        // requireView throws when the fragment has no view.
        ErrorSnackbar.make(requireView(), text, duration).show()
    }
}
