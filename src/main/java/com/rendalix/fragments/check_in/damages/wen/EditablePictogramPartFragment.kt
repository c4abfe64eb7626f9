package com.rendalix.fragments.check_in.damages.wen

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import com.rendalix.databinding.FragmentEditablePictogramPartBinding
import com.rendalix.repositories.api.response.SectionKey

/**
 * Clamps each axis to the inclusive range, e.g. Point(120, -5) in Rect(0, 0, 100, 50) gives (100,
 * 0). Throws if left > right or top > bottom.
 */
fun Point.coerceInBounds(bounds: Rect): Point {
    val x = x.coerceIn(bounds.left, bounds.right)
    val y = y.coerceIn(bounds.top, bounds.bottom)
    return Point(x, y)
}

fun FragmentEditablePictogramPartBinding.fixPictogramSizesOnLayout() {
    val root = root
    // cLayout's max sizes are only final once a layout has finished with none pending. Otherwise
    // they are copied on the next layout pass.
    if (root.isLaidOut && !root.isLayoutRequested) {
        image.maxHeight = cLayout.maxHeight.coerceAtLeast(0)
        image.maxWidth = cLayout.maxWidth.coerceAtLeast(0)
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
                oldBottom: Int
            ) {
                // Removed first so the copy runs once and does not set off itself through
                // requestLayout.
                view.removeOnLayoutChangeListener(this)
                image.maxHeight = cLayout.maxHeight.coerceAtLeast(0)
                image.maxWidth = cLayout.maxWidth.coerceAtLeast(0)
                image.requestLayout()
            }
        })
    }
}

/**
 * No else branch, so a new SectionKey will not compile until it gets a rotation here.
 */
private fun getPictogramRotation(key: SectionKey): Float = when (key) {
    SectionKey.Right -> 90f
    SectionKey.Left,
    SectionKey.Roof -> -90f
    SectionKey.Rear,
    SectionKey.Internal,
    SectionKey.Front,
    SectionKey.Technical -> 0f
}

// the position returned by View.getLeft/getTop is in parent's coordinates system,
// NOT in coordinates relative to the root!
// This method calculates the desired position of the provided child view
// relative to the provided parent view coordinates system
fun getPositionInParent(parent: ViewGroup, view: View): Point {
    val location = Point(view.left, view.top)
    var current: ViewParent? = view.parent
    // Stops at parent, or where the chain stops being a ViewGroup. For example, view (10, 5)
    // inside a group at (20, 30) gives (30, 35).
    while (current is ViewGroup && current != parent) {
        location.x += current.left
        location.y += current.top
        current = current.parent
    }
    return location
}
