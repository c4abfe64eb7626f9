// Stand-in for ML Kit's barcode scanning (com.google.mlkit:barcode-scanning, whose bundled native
// model cannot load on the host JVM): BarcodeScanning.getClient and BarcodeScanner.process/close.
// The work is handed on to ZXing (com.google.zxing:core), which finds and decodes the codes (QR and
// the other formats ZXing reads) in the InputImage's bitmap, or in the luminance plane of its NV21/YV12 bytes.
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.io.Closeable
import java.util.concurrent.Executors

interface BarcodeScanner : Closeable {
    fun process(image: InputImage): Task<List<Barcode>>

    override fun close()
}

object BarcodeScanning {
    private val executor = Executors.newCachedThreadPool { Thread(it, "barcode-scanning").apply { isDaemon = true } }

    fun getClient(): BarcodeScanner = object : BarcodeScanner {
        @Volatile private var closed = false

        override fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(executor) {
            check(!closed) { "The scanner is closed" }
            scan(upright(image))
        }

        override fun close() { closed = true }
    }

    /** The picture as a bitmap turned upright; a byte image gives its luminance (Y) plane in grey. */
    private fun upright(image: InputImage): Bitmap {
        val bitmap = image.bitmapInternal ?: image.byteBuffer?.let { buffer ->
            val luma = ByteArray(image.width * image.height).also { buffer.duplicate().get(it) }
            val grey = IntArray(luma.size) { (luma[it].toInt() and 0xff).let { y -> Color.rgb(y, y, y) } }
            Bitmap.createBitmap(grey, image.width, image.height, Bitmap.Config.ARGB_8888)
        } ?: throw IllegalArgumentException("Only bitmap, NV21 and YV12 images are supported")
        if (image.rotationDegrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun scan(bitmap: Bitmap): List<Barcode> {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val picture = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val results = try {
            // ZXing's multi-reader keeps one result per decoded text, so two codes with the same
            // value come back as one, unlike ML Kit.
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(picture, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            return emptyList()
        }
        return results.map { result ->
            val points = result.resultPoints.orEmpty().filterNotNull()
            // ZXing's points are pattern centres (finder patterns for QR, two points on one row
            // for 1D codes), so this box is smaller than ML Kit's and can be zero high.
            val box = points.takeIf { it.isNotEmpty() }?.let { p ->
                Rect(p.minOf { it.x }.toInt(), p.minOf { it.y }.toInt(), p.maxOf { it.x }.toInt(), p.maxOf { it.y }.toInt())
            }
            Barcode(result.text, box)
        }
    }
}
