/*
 * Copies the loaded bitmap and draws every given rectangle onto the copy, using one Paint built at
 * construction from the colour, stroke width and style.
 */
package com.rendalix.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import coil.size.Size
import coil.transform.Transformation

class BoundingBoxOverlayTransformation(
  private val boundingBoxes: Iterable<Rect>,
  color: Int = Color.WHITE,
  strokeWidth: Float = 4f,
  style: Paint.Style = Paint.Style.STROKE
) : Transformation {
  private val rectPaint: Paint = Paint().apply {
    this.color = color
    this.style = style
    this.strokeWidth = strokeWidth
  }
  override val cacheKey: String = "BoundingBox_$boundingBoxes"

  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    // A Canvas cannot draw into a hardware bitmap, so such input is copied as ARGB_8888; other
    // configs are kept. Passing true makes the copy mutable.
    val outputConfig = input.config.takeIf { it != Bitmap.Config.HARDWARE }
    val output = input.copy(outputConfig ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(output)
    boundingBoxes.forEach { box ->
      canvas.drawRect(box, rectPaint)
    }
    return output
  }
}
