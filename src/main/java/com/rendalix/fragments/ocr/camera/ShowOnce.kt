/*
 * Shows the dialog only when the manager has no fragment with that tag, which defaults to the
 * class name; otherwise it logs and skips.
 */
package com.rendalix.fragments.ocr.camera

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showOnce(manager: FragmentManager, tag: String = this::class.java.name) {
    val existingFragment: Fragment? = manager.findFragmentByTag(tag)

    if (existingFragment == null) {
        show(manager, tag)
    } else {
        Log.i("DialogFragment\$showOnce", "existingFragment != null, skip")
    }
}
