/*
 * Turns an image file into compressed bytes in three timed steps. process loads the file into a
 * Bitmap, scales it down so its pixel count is close to finalPixelCount while keeping the aspect
 * ratio, then compresses it with the configured format and quality, which default to lossy WebP at
 * 70. Each step logs its duration through Timber and is recorded as a Firebase Performance trace:
 * by annotation, or, for scaling, by a trace started and stopped by hand. Images already at or
 * below the target are compressed without scaling.
 */
package com.rendalix.views

import android.graphics.Bitmap
import android.os.Build
import android.util.Size
import androidx.core.graphics.scale
import com.google.firebase.perf.metrics.AddTrace
import com.google.firebase.perf.metrics.Trace
import java.io.File
import java.io.IOException
import kotlin.math.sqrt
import kotlin.time.measureTimedValue
import pl.velrabex.imageprocessing.ImageUtils
import pl.velrabex.imageprocessing.compressBitmapToByteArray
import pl.velrabex.imageprocessing.loadBitmap
import timber.log.Timber

class PostProcessor(
    private val compressFormat: Bitmap.CompressFormat = compressFormatWebpLossyCompat(),
    private val compressQuality: Int = 70,
    private val finalPixelCount: Long = 1966080L
) {

    /**
     * These names serve both as Firebase trace names and inside log messages, so renaming one
     * changes both outputs.
     */
    companion object {
        const val tag = "PostProcessor"
        const val processTag = "PostProcessor_process"
        const val readBitmapTag = "PostProcessor_process_read_bitmap"
        const val scaleTag = "PostProcessor_process_scale"
        const val compressTag = "PostProcessor_process_compress"
    }

    @AddTrace(name = processTag, enabled = true)
    @Throws(IOException::class)
    fun process(imageFile: File): ByteArray {
        // This duration spans load, scale and compress together, so it includes the three step
        // durations logged inside it.
        val timedValue = measureTimedValue {
            Timber.d("Start processing image path=${imageFile.name}")
            val bitmap: Bitmap = load(imageFile)
            bitmap.allocationByteCount
            compress(bitmap = scale(bitmap = bitmap))
        }
        Timber.tag(tag).d(
            "[thread=${Thread.currentThread().name}] Measured block: duration=${timedValue.duration}, msg=$processTag"
        )
        return timedValue.value
    }

    @AddTrace(name = readBitmapTag, enabled = true)
    @Throws(IOException::class)
    private fun load(imageFile: File): Bitmap {
        val timedValue = measureTimedValue { loadBitmap(imageFile) }
        Timber.tag(tag).d(
            "[thread=${Thread.currentThread().name}] Measured block: duration=${timedValue.duration}, msg=$readBitmapTag"
        )
        return timedValue.value
    }

    private fun scale(
        bitmap: Bitmap,
        scaleRatio: Float = calculateScaleRatio(ImageUtils.size(bitmap), finalPixelCount)
    ): Bitmap {
        Timber.d("Scale factor=$scaleRatio")
        // A ratio of 1 or more means the image has no more pixels than the target. It is returned
        // unchanged and never upscaled.
        if(scaleRatio >= 1.0f) {
            Timber.d("No need to scale")
            return bitmap
        }
        // Stopping the trace in finally ends it even when scaling throws.
        val trace = Trace.create(scaleTag)
        trace.start()
        try {
            val timedValue = measureTimedValue {
                bitmap.scale(
                    (bitmap.width * scaleRatio).toInt(),
                    (bitmap.height * scaleRatio).toInt()
                )
            }
            Timber.tag(tag).d(
                "[thread=${Thread.currentThread().name}] Measured block: duration=${timedValue.duration}, msg=$scaleTag"
            )
            return timedValue.value
        } finally {
            trace.stop()
        }
    }

    @AddTrace(name = compressTag, enabled = true)
    private fun compress(bitmap: Bitmap): ByteArray {
        val timedValue = measureTimedValue {
            // Format and quality come from the constructor, so every image handled by one instance
            // gets the same settings.
            compressBitmapToByteArray(bitmap, compressFormat, compressQuality)
        }
        Timber.tag(tag).d(
            "[thread=${Thread.currentThread().name}] Measured block: duration=${timedValue.duration}, msg=$compressTag"
        )
        return timedValue.value
    }

    private fun calculateScaleRatio(currentSize: Size, targetPixelCount: Long): Float {
        // The square root of the pixel-count ratio gives the per-side factor. Width times height
        // is computed as Long so large images cannot overflow Int. A zero-sized bitmap makes the
        // division infinite, which scale treats as no scaling.
        return sqrt((targetPixelCount.toFloat() / (currentSize.width.toLong() * currentSize.height))).toFloat()
    }
}

/**
 * Picks the explicit WEBP_LOSSY constant from API 30 onward and the deprecated WEBP constant on
 * older versions; the suppression covers that deprecated reference.
 */
@Suppress("DEPRECATION")
fun compressFormatWebpLossyCompat(): Bitmap.CompressFormat =
    if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
