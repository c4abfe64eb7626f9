package pl.velrabex.imageprocessing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.media.Image
import android.util.Rational
import android.util.Size

import java.io.ByteArrayOutputStream

import kotlin.math.roundToInt

/** Utility functions for converting [Image] to [Bitmap] */
object ImageUtils {

    /**
     * Image<YUV_420_888> planes to NV21 byte array.
     *
     * @param planes: planes of the image
     * @param width: width of the image
     * @param height: height of the image
     * @return NV21 byte array.
     */
    fun yuv420ThreePlanesToNV21(
        planes: Array<Image.Plane>, width: Int, height: Int): ByteArray
    {
        val imageSize = width * height
        // Y takes width*height bytes, then V and U take a quarter each, interleaved. For 640x480
        // that is 307200 + 153600 = 460800 bytes.
        val crop = ByteArray(imageSize + 2 * (imageSize / 4))

        // Fast path when the U and V buffers are one interleaved VUVU block offset by a byte. The
        // three-plane path rewinds every buffer first, since these bulk gets read from the current
        // position.
        if (areUVPlanesNV21(planes, width, height)) {
            planes[0].buffer.get(crop, 0, imageSize)

            val uBuffer = planes[1].buffer
            val vBuffer = planes[2].buffer

            // The first V value is followed by the interleaved U/V values held in the U buffer.
            vBuffer.get(crop, imageSize, 1)
            // Takes the rest of the interleaved chroma from U. For 640x480 that is 153599 bytes
            // after the single V byte.
            uBuffer.get(crop, imageSize + 1, 2 * imageSize / 4 - 1)
        } else {
            // Strided copy for other layouts. Luma is packed with stride 1.
            unpackPlane(planes[0], width, height, crop, 0, 1)
            unpackPlane(planes[1], width, height, crop, imageSize + 1, 2)
            unpackPlane(planes[2], width, height, crop, imageSize, 2)
        }

        return crop
    }

    /**
     * Checks if the UV plane buffers in [planes] are in NV21 format.
     */
    private fun areUVPlanesNV21(
        planes: Array<Image.Plane>, width: Int, height: Int): Boolean
    {
        // Compares V from its second byte with U minus its last byte. They match only when both
        // views cover the same interleaved memory.
        val imageSize = width * height

        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer

        // Backup buffer properties.
        val vBufferPosition = vBuffer.position()
        val uBufferLimit = uBuffer.limit()

        // Advance the V buffer by 1 byte, since the U buffer will not contain the first V value.
        vBuffer.position(vBufferPosition + 1)
        // Chop off the last byte of the U buffer, since the V buffer will not contain the last
        // U value.
        uBuffer.limit(uBufferLimit - 1)

        // Determine if the V and U planes are equal.
        val areEqual = vBuffer.remaining() == 2 * imageSize / 4 - 2 && vBuffer.compareTo(uBuffer) == 0

        // Restore the buffers to their initial state.
        vBuffer.position(vBufferPosition)
        // Position and limit are restored, so the caller's reads start where they would have
        // without this check.
        uBuffer.limit(uBufferLimit)

        return areEqual
    }

    private fun unpackPlane(
        plane: Image.Plane,
        width: Int,
        height: Int,
        out: ByteArray,
        offset: Int,
        pixelStride: Int
    ) {
        val buffer = plane.buffer
        buffer.rewind()

        // Compute the size of the current plane.
        // We assume that it has the aspect ratio as the original image.
        val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        // An empty buffer writes nothing and avoids dividing by zero below.
        if (numRow == 0) {
            return
        }
        // Integer division. For 480 rows of image and 240 plane rows the factor is 2, so a
        // 640-wide image gives 320 columns.
        val scaleFactor = height / numRow
        val numCol = width / scaleFactor

        // Extract the data in the output buffer.
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until numRow) {
            var inputPos = rowStart
            for (col in 0 until numCol) {
                // Absolute get, so the buffer position does not move.
                out[outputPos] = buffer.get(inputPos)
                outputPos += pixelStride
                inputPos += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }

    fun yuv420ThreePlanesToBitmap(image: Image, crop: Rect?): Bitmap {
        image.planes.forEach {
            it.buffer.rewind()
        }
        val nv21 = yuv420ThreePlanesToNV21(image.planes, image.width, image.height)
        return nv21ToBitmap(nv21, image.width, image.height, crop)
    }

    /**
     * Convert NV21 format byte buffer to bitmap.
     *
     * @param nv21: NV21 byte buffer
     * @param width: width of the image
     * @param height: height of the image
     * @param crop: Optional crop rect, the whole image if null
     * @return Bitmap decoded from the image.
     */
    fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int, crop: Rect?): Bitmap {
        val jpegBytes = nv21ToJpeg(nv21, width, height, crop)
        return BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
    }

    /**
     * Low-effort conversion from NV21 to JPEG with quality 100.
     *
     * @param nv21 NV21 image format byte array.
     * @param width image width.
     * @param height image height.
     * @param crop optional crop rect, the whole image if null.
     */
    fun nv21ToJpeg(nv21: ByteArray, width: Int, height: Int, crop: Rect?): ByteArray {
        return ByteArrayOutputStream().use { out ->
            val yuvImage = YuvImage(
                nv21,
                ImageFormat.NV21,
                width,
                height,
                null /* strides */
            )
            // A null crop encodes the full frame. A false result from the encoder becomes an
            // exception instead of empty bytes.
            if (!yuvImage.compressToJpeg(crop ?: Rect(0, 0, width, height), 100 /* quality */, out)) {
                throw IllegalStateException("YuvImage failed to encode jpeg.")
            }
            out.toByteArray()
        }
    }

    /**
     * Converts a [Bitmap] to a [Size] with the dimensions of that bitmap
     */
    fun Bitmap.size(): Size {
        return Size(width, height)
    }
    /**
     * Converts a [Rect] to a [Size] with the dimensions the rect
     */
    fun Rect.size(): Size {
        return Size(width(), height())
    }
    /**
     * Converts an [Image] to a [Size] with the dimensions the image
     */
    fun Image.size(): Size {
        return Size(width, height)
    }

    /**
     * Converts a [RectF] to a [Size] with the dimensions the image. The dimensions are
     * rounded to the nearest integer.
     */
    fun RectF.size(): Size {
        // Each side is rounded separately, so 10.5 x 3.4 becomes 11 x 3.
        return Size(width().roundToInt(), height().roundToInt())
    }

    /**
     * Converts a [Size] to a [Rect] that is positioned at the origin with the same
     * width and height as the [Size].
     */
    fun Size.asRect(): Rect {
        return Rect(0, 0, width, height)
    }

    /**
     * Converts a [Size] to a [Rational] with the same ratio of width and height.
     */
    fun Size.rational(): Rational {
        return Rational(width, height)
    }

    fun Image.sizeAsRect(): Rect {
        return Rect(0, 0, this.width, this.height)
    }

    /**
     * Creates a bitmap from the pixels covered by the specified Rect.
     */
    fun createBitmap(source: Bitmap, region: Rect): Bitmap {
        // The region must lie inside source, or createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(
            source, region.left, region.top, region.width(), region.height(), null /* optMatrix */,
            false /* opt 'filter' */
        )
    }

    fun Bitmap.rotate(degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return rotate(matrix)
    }

    fun Bitmap.rotate(matrix: Matrix): Bitmap {
        // Filtering smooths non-right-angle rotations. The output grows to the bounding box of the
        // rotated bitmap.
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    fun rotateBitmap(
        srcBitmap: Bitmap,
        rotationDegrees: Int,
        flipX: Boolean = false,
        flipY: Boolean = false
    ) : Bitmap {
        return rotateBitmap(
            srcBitmap,
            0,
            0,
            srcBitmap.width,
            srcBitmap.height,
            rotationDegrees,
            flipX,
            flipY
        )
    }

    fun rotateBitmap(
        srcBitmap: Bitmap,
        x:Int,
        y:Int,
        width: Int,
        height: Int,
        rotationDegrees: Int,
        flipX: Boolean = false,
        flipY: Boolean = false
    ): Bitmap {
        // Only positive angles rotate. Zero or negative degrees skip rotation.
        val rotationRequired = rotationDegrees > 0
        val flipRequired = flipX || flipY
        return if (rotationRequired || flipRequired) {
            val matrix = Matrix()
            if (rotationRequired) {
                matrix.postRotate(rotationDegrees.toFloat())
            }
            if (flipRequired) {
                val flippedX = if (flipX) -1f else 1f
                val flippedY = if (flipY) -1f else 1f
                // Applied after the rotation, so mirroring happens on the already-rotated axes.
                matrix.postScale(flippedX, flippedY)
            }
            Bitmap.createBitmap(srcBitmap, x, y, width, height, matrix, true)
        } else {
            // With no rotation or flip, the source bitmap itself is returned and x, y, width and
            // height are ignored.
            srcBitmap
        }
    }

    /**
     * Returns the name of an [ImageFormat] constant, or "UNKNOWN".
     */
    fun Int.imageFormatToText() = when (this) {
        ImageFormat.DEPTH16 ->
            "DEPTH16"
        ImageFormat.DEPTH_JPEG ->
            "DEPTH_JPEG"
        ImageFormat.DEPTH_POINT_CLOUD ->
            "DEPTH_POINT_CLOUD"
        ImageFormat.FLEX_RGBA_8888 ->
            "FLEX_RGBA_8888"
        ImageFormat.FLEX_RGB_888 ->
            "FLEX_RGB_888"
        ImageFormat.JPEG ->
            "JPEG"
        ImageFormat.NV16 ->
            "NV16"
        ImageFormat.NV21 ->
            "NV21"
        ImageFormat.PRIVATE ->
            "PRIVATE"
        ImageFormat.RAW10 ->
            "RAW10"
        ImageFormat.RAW12 ->
            "RAW12"
        ImageFormat.RAW_PRIVATE ->
            "RAW_PRIVATE"
        ImageFormat.RAW_SENSOR ->
            "RAW_SENSOR"
        ImageFormat.RGB_565 ->
            "RGB_565"
        ImageFormat.Y8 ->
            "Y8"
        ImageFormat.YUV_420_888 ->
            "YUV_420_888"
        ImageFormat.YUV_422_888 ->
            "YUV_422_888"
        ImageFormat.YUV_444_888 ->
            "YUV_444_888"
        ImageFormat.YUY2 ->
            "YUY2"
        ImageFormat.YV12 ->
            "YV12"
        else ->
            "UNKNOWN"
    }

    // Plain-argument forms of the extensions above, for callers that write ImageUtils.size(x).

    @JvmName("sizeOfBitmap")
    fun size(bitmap: Bitmap): Size = bitmap.size()

    @JvmName("sizeOfRect")
    fun size(rect: Rect): Size = rect.size()

    @JvmName("sizeOfRectF")
    fun size(rect: RectF): Size = rect.size()

    @JvmName("rationalOf")
    fun rational(size: Size): Rational = size.rational()

    @JvmName("rotateByDegrees")
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap = bitmap.rotate(degrees)

    @JvmName("formatToText")
    fun imageFormatToText(format: Int): String = format.imageFormatToText()
}
