/*
 * Converts YUV Image frames into a caller-supplied Bitmap, using the RenderScript Toolkit when it
 * can and YuvToRgbConverterRenderScriptImpl otherwise. Every call goes through the implementation
 * function reference, which starts as run. After the first exception, it is switched to fallback
 * for good. The YUV byte buffer is kept between calls and handed back to YuvByteBuffer.
 */
package pl.velrabex.imageprocessing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image

import com.google.android.renderscript.Toolkit
import com.google.android.renderscript.YuvFormat

import java.nio.ByteBuffer

class ToolkitScriptImpl(context: Context) : YuvToRgbConverter {

    private var yuvBits: ByteBuffer? = null
    private val fallbackConverter = YuvToRgbConverterRenderScriptImpl(context)

    private fun fallback(image: Image, output: Bitmap) {
        fallbackConverter.yuvToRgb(image, output)
    }

    private fun run(image: Image, output: Bitmap) {
        val yuvByteBuffer = YuvByteBuffer(image, yuvBits)
        yuvBits = yuvByteBuffer.buffer

        try {
            val yuvFormat = when (yuvByteBuffer.type) {
                ImageFormat.NV21 -> YuvFormat.NV21
                ImageFormat.YV12 -> YuvFormat.YV12
                else -> null
            }

            // The Toolkit path needs NV21 or YV12 data and an even width and height. A 641x480
            // frame uses the fallback for that frame only, without switching.
            if (yuvFormat != null && image.width % 2 == 0 && image.height % 2 == 0) {
                Toolkit.yuvToRgbBitmap(
                    yuvByteBuffer.buffer.array(),
                    image.width, image.height,
                    yuvFormat, output
                )
                return
            }
        } catch (ex: Throwable) {
            // Toolkit failed: use the fallback converter from now on.
            implementation = this::fallback
            // The cached buffer is released because the fallback path never reads it.
            yuvBits = null
        }
        fallback(image, output)
    }

    private var implementation: (Image, Bitmap) -> Unit = this::run

    @Synchronized
    override fun yuvToRgb(image: Image, output: Bitmap) = implementation(image, output)
}
