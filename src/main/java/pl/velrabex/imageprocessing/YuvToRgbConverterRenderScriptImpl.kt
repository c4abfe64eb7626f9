/*
 * Turns camera frames into RGB bitmaps. yuvToRgb packs a frame with YuvByteBuffer, copies the
 * bytes into an input allocation, runs the intrinsic into an output allocation bound to the
 * bitmap, and copies the result back. @Synchronized serialises callers, because all of them share
 * the kept buffer and allocations.
 */
package pl.velrabex.imageprocessing

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type

import java.nio.ByteBuffer

/**
 * Converts YUV_420_888 frames with RenderScript's YUV-to-RGB intrinsic. Frames are packed to NV21
 * first (the layout the intrinsic reads). RenderScript and the allocations are created on first
 * use and kept while the frame size stays the same.
 */
@Suppress("DEPRECATION")
class YuvToRgbConverterRenderScriptImpl(context: Context) : YuvToRgbConverter {

    /**
     * Uses the application context, so the long-lived RenderScript does not keep an activity
     * alive.
     */
    private val appContext = context.applicationContext ?: context
    private val rs: RenderScript by lazy { RenderScript.create(appContext) }
    private val scriptYuvToRgb: ScriptIntrinsicYuvToRGB by lazy {
        // Its output elements are four unsigned bytes per pixel.
        ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))
    }

    private var yuvBits: ByteBuffer? = null
    private var inputAllocation: Allocation? = null
    private var outputAllocation: Allocation? = null

    @Synchronized
    override fun yuvToRgb(image: Image, outBitmap: Bitmap) {
        // Passing yuvBits lets the previous buffer be reused when it is large enough.
        val yuvBuffer = YuvByteBuffer(image, yuvBits, forceNv21 = true)
        yuvBits = yuvBuffer.buffer
        val bytes = yuvBuffer.buffer.array()

        // Kept while its byte size equals the packed array's length; otherwise a new
        // one-dimensional U8 allocation replaces it.
        val input = inputAllocation?.takeIf { it.bytesSize == bytes.size }
            ?: Allocation.createTyped(rs, Type.Builder(rs, Element.U8(rs)).setX(bytes.size).create())
                .also {
                    // The old allocation is destroyed to free its memory before its reference is
                    // dropped.
                    inputAllocation?.destroy()
                    inputAllocation = it
                }
        val output = outputAllocation?.takeIf {
            // Reused only for a bitmap of the same width and height.
            it.type.x == outBitmap.width && it.type.y == outBitmap.height
        } ?: Allocation.createFromBitmap(rs, outBitmap).also {
            outputAllocation?.destroy()
            outputAllocation = it
        }

        input.copyFrom(bytes)
        scriptYuvToRgb.setInput(input)
        // forEach runs the conversion over every cell of the output allocation.
        scriptYuvToRgb.forEach(output)
        // The results land in the allocation, and copyTo moves them into the bitmap.
        output.copyTo(outBitmap)
    }
}
