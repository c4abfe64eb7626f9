/*
 * Draws a detected barcode's bounding box and shows its raw value on a filled white label just
 * above the box. Drawing happens only when the barcode has both a bounding box and a raw value.
 * The box is mapped from image to overlay coordinates at draw time, and the label and text are
 * then placed relative to the mapped box.
 */
package com.rendalix.imageprocessing.qr

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.math.max
import kotlin.math.min

/**
 * Input: detected barcode.
 * Output: draw the detected text on the camera preview.
 */
class QrGraphic constructor(overlay: GraphicOverlay, val barcode: Barcode) :
    GraphicOverlay.Graphic(overlay) {

    /**
     * Stroke paint for the box outline; textPaint draws the value in black and labelPaint fills
     * the white background behind it.
     */
    val rectPaint: Paint
    val textPaint: Paint
    val labelPaint: Paint

    init {
        rectPaint = Paint().apply {
            color = MARKER_COLOR
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
        }
        textPaint = Paint().apply {
            color = TEXT_COLOR
            textSize = TEXT_SIZE
        }
        labelPaint = Paint().apply {
            color = MARKER_COLOR
            style = Paint.Style.FILL
        }
        // Redraw the overlay, as this graphic has been added.
        postInvalidate()
    }

    companion object {
        const val TAG = "TextGraphic"
        const val TEXT_COLOR = Color.BLACK
        const val MARKER_COLOR = Color.WHITE
        const val TEXT_SIZE = 54.0f
        const val STROKE_WIDTH = 4.0f
    }

    override fun draw(canvas: Canvas) {
        // Draw the text and bounding box.
        barcode.boundingBox?.let {
            // If either boundingBox or rawValue is null, nothing is drawn for this graphic.
            barcode.rawValue?.let { text ->
                drawText(canvas, it, text)
            }
        }
    }

    fun drawText(canvas: Canvas, rect: Rect, text: String) {
        // Draws the bounding box around the barcode, mapped to overlay coordinates.
        val rectF = RectF(rect)
        val rectLeft = translateX(rectF.left)
        val rectRight = translateX(rectF.right)
        // Min and max keep left no greater than right whatever order the mapped x values come in,
        // so the label is anchored at the box's visual left edge.
        rectF.left = min(rectLeft, rectRight)
        rectF.right = max(rectLeft, rectRight)
        rectF.top = translateY(rectF.top)
        rectF.bottom = translateY(rectF.bottom)
        canvas.drawRect(rectF, rectPaint)

        // Renders the text above bounding box
        val textWidth = textPaint.measureText(text)
        // The label runs from just left of the stroke to 8 px past the text, and from one text
        // size plus 8 px above the box top down to the top; e.g. left 50, top 200 and text width
        // 100 give a rectangle from (46, 138) to (158, 200).
        canvas.drawRect(
            rectF.left - STROKE_WIDTH,
            rectF.top - TEXT_SIZE - 8f,
            rectF.left + textWidth + 8f,
            rectF.top,
            labelPaint
        )
        // The text baseline sits STROKE_WIDTH above the box top, inside the label; with top 200 it
        // is at y 196.
        canvas.drawText(text, rectF.left, rectF.top - STROKE_WIDTH, textPaint)
    }
}
