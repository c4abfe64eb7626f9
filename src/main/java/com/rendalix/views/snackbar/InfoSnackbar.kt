/*
 * An info snackbar with a fixed grey8 background and white text, taken from colour resources
 * rather than theme attributes, plus a Fragment helper that shows it.
 */
package com.rendalix.views.snackbar

import androidx.fragment.app.Fragment
import com.rendalix.R
import com.google.android.material.snackbar.Snackbar

public object InfoSnackbar : PredefinedSnackbarResImpl(
    backgroundTintResColor = R.color.grey8,
    textColorAttrResColor = R.color.white
) {
    public fun Fragment.showInfoSnackbar(
        text: CharSequence,
        duration: Int = Snackbar.LENGTH_SHORT
    ) {
        InfoSnackbar.make(requireView(), text, duration).show()
    }
}
