// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript:
// Toolkit.yuvToRgbBitmap and YuvFormat), which no registry serves here. Only the members the app
// calls; the conversion is done in Kotlin instead of the Toolkit's native code.
package com.google.android.renderscript

import android.graphics.Bitmap

/** Layout of the YUV input, with the same values as android.graphics.ImageFormat. */
enum class YuvFormat(val value: Int) {
    /** Y plane, then interleaved V/U samples, one pair per 2x2 block. */
    NV21(0x11),

    /** Y plane, then the V plane, then the U plane, each chroma plane (width/2)x(height/2). */
    YV12(0x32315659),
}

object Toolkit {

    /**
     * Converts a YUV image of [sizeX]x[sizeY] to RGB (BT.601, limited range, as the RenderScript
     * intrinsic). The result is written into [outputBitmap] when given (it must be ARGB_8888 of
     * that size), otherwise into a new ARGB_8888 bitmap; the bitmap written is returned.
     */
    @JvmOverloads
    fun yuvToRgbBitmap(
        inputArray: ByteArray,
        sizeX: Int,
        sizeY: Int,
        format: YuvFormat,
        outputBitmap: Bitmap? = null,
    ): Bitmap {
        require(sizeX > 0 && sizeY > 0) { "YuvToRgb. Invalid size $sizeX x $sizeY." }
        require(sizeX % 2 == 0 && sizeY % 2 == 0) { "YuvToRgb. Width and height must be even: $sizeX x $sizeY." }
        val chromaSize = (sizeX / 2) * (sizeY / 2)
        val needed = sizeX * sizeY + 2 * chromaSize
        require(inputArray.size >= needed) {
            "YuvToRgb. inputArray has ${inputArray.size} bytes, $needed needed for $sizeX x $sizeY $format."
        }
        val output = outputBitmap ?: Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.ARGB_8888)
        require(output.width == sizeX && output.height == sizeY) {
            "YuvToRgb. Output bitmap is ${output.width} x ${output.height}, expected $sizeX x $sizeY."
        }
        require(output.config == Bitmap.Config.ARGB_8888) { "YuvToRgb. Output bitmap must be ARGB_8888." }

        val ySize = sizeX * sizeY
        val chromaWidth = sizeX / 2
        val pixels = IntArray(ySize)
        for (y in 0 until sizeY) {
            val chromaRow = (y / 2) * chromaWidth
            for (x in 0 until sizeX) {
                val chromaIndex = chromaRow + x / 2
                val u: Int
                val v: Int
                when (format) {
                    YuvFormat.NV21 -> {
                        v = inputArray[ySize + 2 * chromaIndex].toInt() and 0xFF
                        u = inputArray[ySize + 2 * chromaIndex + 1].toInt() and 0xFF
                    }
                    YuvFormat.YV12 -> {
                        v = inputArray[ySize + chromaIndex].toInt() and 0xFF
                        u = inputArray[ySize + chromaSize + chromaIndex].toInt() and 0xFF
                    }
                }
                val index = y * sizeX + x
                pixels[index] = yuvToArgb(inputArray[index].toInt() and 0xFF, u, v)
            }
        }
        output.setPixels(pixels, 0, sizeX, 0, 0, sizeX, sizeY)
        return output
    }

    private fun yuvToArgb(y: Int, u: Int, v: Int): Int {
        val c = 298 * (y - 16)
        val d = u - 128
        val e = v - 128
        val r = ((c + 409 * e + 128) shr 8).coerceIn(0, 255)
        val g = ((c - 100 * d - 208 * e + 128) shr 8).coerceIn(0, 255)
        val b = ((c + 516 * d + 128) shr 8).coerceIn(0, 255)
        return (0xFF shl 24) or (r shl 16) or (g shl 8) or b
    }
}
