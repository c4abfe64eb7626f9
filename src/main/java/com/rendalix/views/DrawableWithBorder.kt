/*
 * Wraps a drawable and strokes a rectangle over its bounds. The intrinsic size it reports is
 * enlarged by the border width on each side.
 */
package com.rendalix.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class DrawableWithBorder(
    private val originalDrawable: Drawable,
    private val borderWidth: Float,
    private val borderColor: Int
) : Drawable() {

    private val paint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        // The wrapped drawable fills the whole bounds, and the stroke, centred on the bounds edge,
        // is drawn on top of it.
        originalDrawable.bounds = bounds
        originalDrawable.draw(canvas)
        // Draw the border
        canvas.drawRect(bounds, paint)
    }

    /**
     * Alpha and the color filter reach only the wrapped drawable; the border paint keeps its own
     * color.
     */
    override fun setAlpha(alpha: Int) {
        originalDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        originalDrawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        // Adds the border once per side, e.g. a width of 100 px with a borderWidth of 4.5 gives
        // 100 + 9 = 109.
        return originalDrawable.intrinsicWidth + (2 * borderWidth).toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return originalDrawable.intrinsicHeight + (2 * borderWidth).toInt()
    }
}
