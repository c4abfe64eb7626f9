/*
 * Packs the possibly padded planes of a camera frame into one contiguous heap array that a
 * converter can read as NV21 or YV12. The constructor checks the format, sizes or reuses the
 * destination, and copies Y and then both chroma planes through copyPlane. copyPlane walks the
 * source by row stride and pixel stride and writes one sample every outStep bytes, which lets two
 * chroma planes interleave.
 */
package pl.velrabex.imageprocessing

import android.graphics.ImageFormat
import android.media.Image

import java.nio.ByteBuffer

/**
 * Copies the three planes of a YUV_420_888 [Image] into one heap [buffer] in a packed layout:
 * NV21 (Y, then interleaved V/U) when the chroma planes are interleaved (pixel stride 2) or
 * [forceNv21] is set, otherwise YV12 (Y, then all of V, then all of U). Row and pixel strides of
 * the source planes are honoured, so padded rows are dropped.
 *
 * [dstBuffer] is reused when it is a heap buffer large enough for this image; otherwise a new one
 * is allocated. [type] tells which layout was written (ImageFormat.NV21 or ImageFormat.YV12).
 */
class YuvByteBuffer(image: Image, dstBuffer: ByteBuffer? = null, forceNv21: Boolean = false) {

    @YuvType
    val type: Int

    val buffer: ByteBuffer

    init {
        require(image.format == ImageFormat.YUV_420_888) {
            "Only YUV_420_888 images are supported. format=${image.format}"
        }
        val planes = image.planes
        val width = image.width
        val height = image.height
        // Rounded up, so an odd size keeps its last chroma column: a width of 5 gives 3.
        val chromaWidth = (width + 1) / 2
        val chromaHeight = (height + 1) / 2
        // Example: a 5×3 frame needs 15 luma bytes plus 2·3·2 = 12 chroma bytes, 27 in all.
        val size = width * height + 2 * chromaWidth * chromaHeight

        // Plane 2 holds V and plane 1 holds U; a pixel stride of 2 means the source already
        // interleaves them.
        type = if (forceNv21 || planes[2].pixelStride == 2) ImageFormat.NV21 else ImageFormat.YV12
        // array() below needs a heap buffer, hence the hasArray() test; clear() resets position
        // and limit without zeroing any bytes.
        buffer = if (dstBuffer != null && dstBuffer.hasArray() && dstBuffer.capacity() >= size) {
            dstBuffer.apply { clear() }
        } else {
            ByteBuffer.allocate(size)
        }
        val out = buffer.array()
        // Array writes must add arrayOffset, which is nonzero for a sliced buffer.
        val offset = buffer.arrayOffset()

        copyPlane(planes[0], width, height, out, offset, 1)
        val chromaOffset = offset + width * height
        if (type == ImageFormat.NV21) {
            // NV21 puts V at even offsets and U at the odd offset after it, each written with a
            // step of 2.
            copyPlane(planes[2], chromaWidth, chromaHeight, out, chromaOffset, 2)
            copyPlane(planes[1], chromaWidth, chromaHeight, out, chromaOffset + 1, 2)
        } else {
            copyPlane(planes[2], chromaWidth, chromaHeight, out, chromaOffset, 1)
            // YV12 puts the whole V plane first, then U after cw·ch bytes.
            copyPlane(planes[1], chromaWidth, chromaHeight, out, chromaOffset + chromaWidth * chromaHeight, 1)
        }
        // Moves the position back to 0 for whoever reads the buffer.
        buffer.rewind()
    }

    /** Copies width x height samples of [plane] to [out] from [start], [outStep] bytes apart. */
    private fun copyPlane(plane: Image.Plane, width: Int, height: Int, out: ByteArray, start: Int, outStep: Int) {
        // duplicate() gives this copy its own position, so the image plane's buffer is not moved.
        val src = plane.buffer.duplicate().apply { rewind() }
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride
        var outIndex = start
        // Fast path: contiguous source samples and contiguous output allow one bulk get per row,
        // which also skips the row padding.
        if (pixelStride == 1 && outStep == 1) {
            for (row in 0 until height) {
                src.position(row * rowStride)
                src.get(out, outIndex, width)
                outIndex += width
            }
            return
        }
        // The reads below are absolute and bounded by this limit.
        val limit = src.limit()
        for (row in 0 until height) {
            val rowStart = row * rowStride
            for (col in 0 until width) {
                // Example: with rowStride 8 and pixelStride 2, row 1, column 3 reads index 8 + 6 =
                // 14.
                val index = rowStart + col * pixelStride
                // The last row of an interleaved plane may stop before its final padding byte.
                out[outIndex] = if (index < limit) src.get(index) else 0
                outIndex += outStep
            }
        }
    }
}
