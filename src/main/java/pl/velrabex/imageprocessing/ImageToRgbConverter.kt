/*
 * Converts a camera Image to a Bitmap. JPEG frames are decoded from their first plane into a new
 * bitmap each time. YUV_420_888 frames are written by ToolkitScriptImpl into one ARGB_8888 bitmap
 * that is kept between calls, so callers get the same Bitmap object for every YUV frame, and the
 * next conversion overwrites its pixels. Any other format raises IllegalArgumentException.
 */
package pl.velrabex.imageprocessing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image

import java.nio.ByteBuffer

import pl.velrabex.imageprocessing.ImageUtils.imageFormatToText

class ImageToRgbConverter(context: Context) {

    private val yuvToRgbConverter = ToolkitScriptImpl(context)
    private var bitmapBuffer: Bitmap? = null

    fun convert(image: Image): Bitmap {
        return when (image.format) {
            ImageFormat.JPEG ->
                imageJpegToBitmap(image)
            ImageFormat.YUV_420_888 ->
                yuv420ToBitmap(image)
            else -> throw IllegalArgumentException("Only JPEG and YUV_420_888 are supported now. format=${image.format.imageFormatToText()}")
        }
    }

    private fun imageJpegToBitmap(image: Image): Bitmap {

        val plane: Image.Plane = image.planes[0]
        val buffer: ByteBuffer = plane.buffer
        // Rewinding reads from position 0 even if the buffer was read before; the array is sized
        // by capacity, not by remaining bytes.
        buffer.rewind()
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes) // copies bytes into byte array

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun needRecreateBitmap(bitmap: Bitmap, image: Image): Boolean {
        return bitmap.width != image.width || bitmap.height != image.height ||
                bitmap.isRecycled ||
                !bitmap.isMutable
    }

    /**
     * Guards the shared bitmap so two threads cannot replace it or write into it at the same time.
     */
    @Synchronized
    private fun yuv420ToBitmap(image: Image): Bitmap {
        val buffer = bitmapBuffer
        // A new bitmap is made when the frame size differs, for example going from 640x480 to
        // 1280x720, or when the kept one is recycled or immutable.
        if (buffer == null || needRecreateBitmap(buffer, image)) {
            buffer?.recycle()
            bitmapBuffer = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        }

        return bitmapBuffer!!.apply {
            yuvToRgbConverter.yuvToRgb(image, this)
        }
    }
}
