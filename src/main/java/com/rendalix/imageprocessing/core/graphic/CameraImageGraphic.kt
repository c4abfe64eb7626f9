package com.rendalix.imageprocessing.core.graphic

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Draws the camera image bitmap using the overlay's transformation matrix.
 */
class CameraImageGraphic(overlay: GraphicOverlay, val bitmap: Bitmap) : GraphicOverlay.Graphic(overlay) {

    override fun draw(canvas: Canvas) {
        // A null paint draws the bitmap with default settings.
        canvas.drawBitmap(bitmap, overlay.transformationMatrix, null)
    }
}
