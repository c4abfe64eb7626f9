/*
 * Draws one fixed rectangle as a white stroked outline over the camera preview. The rectangle is
 * stored in image coordinates and is mapped to overlay coordinates through the base graphic's
 * translateX and translateY each time draw runs, not at construction.
 */
package com.rendalix.imageprocessing.ocr

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import kotlin.math.max
import kotlin.math.min

/**
 * Draw the detected rectangle on the camera preview.
 */
class RectGraphic constructor(overlay: GraphicOverlay, val rect: Rect) :
    GraphicOverlay.Graphic(overlay) {

    val rectPaint: Paint

    init {
        rectPaint = Paint().apply {
            color = MARKER_COLOR
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
        }
        // Requests a redraw so the newly created graphic appears on the overlay.
        postInvalidate()
    }

    companion object {
        const val TAG = "RectGraphic"
        const val TEXT_COLOR = Color.BLACK
        const val MARKER_COLOR = Color.WHITE
        const val TEXT_SIZE = 54.0f
        const val STROKE_WIDTH = 4.0f
    }

    override fun draw(canvas: Canvas) {
        drawText(canvas, rect)
    }

    fun drawText(canvas: Canvas, rect: Rect) {
        // Draws the bounding box, mapped to overlay coordinates.
        val rectF = RectF(rect)
        val rectLeft = translateX(rectF.left)
        val rectRight = translateX(rectF.right)
        // Whatever order the two mapped x values come back in, min and max keep left no greater
        // than right before the outline is drawn.
        rectF.left = min(rectLeft, rectRight)
        rectF.right = max(rectLeft, rectRight)
        rectF.top = translateY(rectF.top)
        rectF.bottom = translateY(rectF.bottom)
        canvas.drawRect(rectF, rectPaint)
    }
}
