/*
 * Builds a drag shadow that is the dragged view enlarged by scale. onProvideShadowMetrics reports
 * the scaled size with the touch point at its centre, and onDrawShadow scales the canvas by the
 * same factor before drawing the view. Both callbacks read one scale value, so the drawing fills
 * exactly the size reported. A view not yet laid out, at 0×0, gives a 0×0 shadow.
 */
package com.rendalix.fragments.check_in.damages.wen

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

/**
 * With the default scale of 5, a 40×20 view gives a 200×100 shadow.
 */
class ScaledDragShadowBuilder(view: View, @Suppress("MemberVisibilityCanBePrivate") val scale: Float = 5f) : View.DragShadowBuilder(view) {

    // Defines a callback that draws the drag shadow in a Canvas that the system constructs
    // from the dimensions passed in onProvideShadowMetrics().
    override fun onDrawShadow(canvas: Canvas) {
        // Draws the view, scaled, in the Canvas passed in from the system.
        canvas.scale(scale, scale)
        // The canvas is scaled first so the view fills the enlarged shadow size.
        view.draw(canvas)
    }

    // Defines a callback that sends the drag shadow dimensions and touch point back to the
    // system.
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // toInt truncates, so fractional scaled sizes round down.
        val width = (view.width * scale).toInt()
        // A 33×21 view at scale 1.5 gives 49.5×31.5, truncated to 49×31, and the touch point below
        // halves that with integer division to 24×15.
        val height = (view.height * scale).toInt()

        // Sets the shadow size to the scaled size of the original View
        outShadowSize.set(width, height)

        // Sets the touch point to the center of the shadow
        outShadowTouchPoint.set(width / 2, height / 2)
    }
}
