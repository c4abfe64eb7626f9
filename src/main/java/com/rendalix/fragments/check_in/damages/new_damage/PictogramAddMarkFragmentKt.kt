/*
 * Copies cLayout's maximum height and width onto image once the root view has been laid out,
 * either at once or from a one-shot layout listener.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import android.view.View
import com.rendalix.databinding.FragmentPictogramAddMarkBinding

fun FragmentPictogramAddMarkBinding.fixPictogramSizesOnLayout() {
    // When a layout has finished and none is pending, the sizes are final and can be applied now;
    // otherwise the copy waits for the next layout.
    if (root.isLaidOut && !root.isLayoutRequested) {
        // A negative maximum, such as -1, is stored as 0.
        image.maxHeight = cLayout.maxHeight.takeUnless { it < 0 } ?: 0
        image.maxWidth = cLayout.maxWidth.takeUnless { it < 0 } ?: 0
        image.requestLayout()
    } else {
        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // The listener removes itself first, so it runs only once.
                view.removeOnLayoutChangeListener(this)
                image.maxHeight = cLayout.maxHeight.takeUnless { it < 0 } ?: 0
                image.maxWidth = cLayout.maxWidth.takeUnless { it < 0 } ?: 0
                image.requestLayout()
            }
        })
    }
}
