/*
 * Turns camera frames into detector input and runs a subclass's detection on it, keeping timing
 * and memory statistics along the way. Each ImageProxy is converted to an RGB bitmap, cropped to
 * its cropRect and wrapped as an InputImage with the frame's rotation, then passed to
 * detectInImage. Success and failure are handled on the main-thread executor, where the overlay is
 * cleared, redrawn and handed to onSuccess or onFailure. A timer started at construction resets
 * the per-second frame counter, and stop ends processing for good.
 */
package com.rendalix.imageprocessing.core.vision

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build.VERSION_CODES
import android.os.SystemClock

import androidx.annotation.RequiresApi
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.internal.StabilityInferred

import com.rendalix.imageprocessing.core.graphic.CameraImageGraphic
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import com.rendalix.imageprocessing.utils.ScopedExecutor
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

import kotlin.math.max
import kotlin.math.min
import kotlin.time.measureTimedValue

import pl.velrabex.imageprocessing.ImageToRgbConverter
import pl.velrabex.imageprocessing.ImageUtils

import timber.log.Timber

/**
 * T is the result type of the Task from detectInImage, which is then handed to onSuccess.
 */
@StabilityInferred(parameters = 0)
abstract class VisionProcessorBase<T>(
    val context: Context,
) : VisionImageProcessor<T> {

    private var activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Incremented for each successful detection and reset to zero by fpsTimer every second, which
     * copies the count into framesPerSecond first.
     */
    private var frameProcessedInOneSecondInterval = 0
    private var framesPerSecond = 0

    // To keep the latency information
    private var numRuns = 0
    /**
     * Running totals and extremes since construction; the minimums start at Long.MAX_VALUE so the
     * first sample always replaces them, and stop resets only numRuns and the totals.
     */
    private var totalFrameMs = 0L
    private var maxFrameMs = 0L
    private var minFrameMs = Long.MAX_VALUE
    private var totalDetectorMs = 0L
    private var maxDetectorMs = 0L
    private var minDetectorMs = Long.MAX_VALUE

    private val fpsTimer = Timer()

    val converter = ImageToRgbConverter(context)

    // Used to calculate the average latency over the last 100 frames.

    private val avgDetectorMsLatency: LastNAvg<Long> = LastNAvg(100)
    private val avgFrameMs: LastNAvg<Long> = LastNAvg(100)

    private var isShutdown = false

    /**
     * Converts the imageProxy to a bitmap for processing.
     *
     */
    @SuppressLint("UnsafeOptInUsageError")
    internal fun toBitmap(imageProxy: ImageProxy): Bitmap {
        Timber.v("imageProxy format = ${ImageUtils.imageFormatToText(imageProxy.format)}")
        // The non-null assertion throws when the proxy has no underlying image; processImageProxy
        // catches that, logs it and closes the proxy.
        val (bitmap, duration) = measureTimedValue {
            converter.convert(imageProxy.image!!)
        }

        Timber.v("Image process: image to bitmap size=${ImageUtils.size(bitmap)} duration=$duration")

        return bitmap
    }

    /**
     * Three steps in order: full-frame RGB bitmap, crop to the proxy's cropRect, then wrap with
     * the rotation so the detector sees the image upright.
     */
    fun toInputImage(imageProxy: ImageProxy, rotationDegrees: Int): InputImage {
        val (inputImage, duration) = measureTimedValue {
            val bitmap = toBitmap(imageProxy)
            val croppedBitmap = crop(bitmap, imageProxy.cropRect)
            toInputImage(croppedBitmap, rotationDegrees)
        }

        Timber.v("Image process: imageProxy to inputImage duration=$duration degrees=$rotationDegrees")

        return inputImage
    }

    fun toInputImage(bitmap: Bitmap, rotationDegrees: Int): InputImage {
        val (inputImage, duration) = measureTimedValue {
            InputImage.fromBitmap(bitmap, rotationDegrees)
        }
        Timber.v("Image process: bitmap to inputImage duration=$duration")
        return inputImage
    }

    fun crop(bitmap: Bitmap, cropRect: Rect): Bitmap {
        val (croppedBitmap, duration) = measureTimedValue {
            ImageUtils.createBitmap(bitmap, cropRect)
        }

        Timber.v("Image process: bitmap crop size=${ImageUtils.size(croppedBitmap)} duration=$duration")

        return croppedBitmap
    }

    @RequiresApi(VERSION_CODES.KITKAT)
    @ExperimentalGetImage
    @SuppressLint("RestrictedApi")
    override fun processImageProxy(
        imageProxy: ImageProxy,
        graphicOverlay: GraphicOverlay,
        onSuccessListener: OnSuccessListener<T>,
    ) {
        Timber.v("processImageProxy thread=${Thread.currentThread().name}")
        if (isShutdown) {
            return
        }
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        val frameStartMs = SystemClock.elapsedRealtime()

        // A conversion failure closes the proxy and returns, so no detection runs and
        // onSuccessListener is never called for this frame.
        val inputImage = try {
            Timber.v("toInputImage thread=${Thread.currentThread().name}")
            toInputImage(imageProxy, rotationDegrees)
        } catch (t: Throwable) {
            Timber.e(t)
            imageProxy.close()
            return
        }

        // No camera bitmap is passed, so only the subclass's graphics are drawn; closing the proxy
        // in the complete listener, after success or failure, lets CameraX deliver later frames.
        requestDetectInImage(
            imageProxy,
            inputImage,
            graphicOverlay,
            null,
            true,
            frameStartMs
        )
            .addOnFailureListener(mainThreadExecutor) { e -> Timber.e(e) }
            .addOnSuccessListener(mainThreadExecutor, onSuccessListener)
            .addOnCompleteListener { results: Task<T> ->
                Timber.v("addOnCompleteListener thread=${Thread.currentThread().name}")
                imageProxy.close()
            }
    }

    fun requestDetectInImage(
        imageProxy: ImageProxy,
        image: InputImage,
        overlay: GraphicOverlay,
        originalCameraImage: Bitmap?,
        shouldShowFps: Boolean,
        frameStartMs: Long,
    ): Task<T> {
        // Taken after conversion, so detector latency covers only detectInImage while frame
        // latency also includes conversion: with frameStartMs 1000, detectorStartMs 1030 and end
        // 1080, frame latency is 80 ms and detector latency 50 ms.
        val detectorStartMs = SystemClock.elapsedRealtime()
        return detectInImage(imageProxy, image)
            .addOnSuccessListener(mainThreadExecutor) { results: T ->
                val endMs = SystemClock.elapsedRealtime()
                val currentFrameLatencyMs = endMs - frameStartMs
                val currentDetectorLatencyMs = endMs - detectorStartMs
                ++numRuns
                ++frameProcessedInOneSecondInterval
                totalFrameMs += currentFrameLatencyMs
                maxFrameMs = max(currentFrameLatencyMs, maxFrameMs)
                minFrameMs = min(currentFrameLatencyMs, minFrameMs)
                totalDetectorMs += currentDetectorLatencyMs
                maxDetectorMs = max(currentDetectorLatencyMs, maxDetectorMs)
                minDetectorMs = min(currentDetectorLatencyMs, minDetectorMs)

                // Only log inference info once per second. When frameProcessedInOneSecondInterval is
                // equal to 1, it means this is the first frame processed during the current second.
                avgFrameMs.add(currentFrameLatencyMs)
                avgDetectorMsLatency.add(currentDetectorLatencyMs)
                val frameLatencyAvg = avgFrameMs.avg.toLong()
                val detectorLatencyAvg = avgDetectorMsLatency.avg.toLong()

                // The timer sets the counter back to zero each second, so only the first
                // successful frame in each one-second window reaches this logging.
                if (frameProcessedInOneSecondInterval == 1) {
                    Timber.v("Num of Runs: $numRuns")
                    Timber.v("Frame latency: max=$maxFrameMs, min=$minFrameMs, avg=${frameLatencyAvg}")
                    Timber.v("Detector latency: max=$maxDetectorMs, min=$minDetectorMs, avg=$detectorLatencyAvg")

                    val mi = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(mi)
                    // Dividing by 0x100000, which is 1,048,576 bytes, gives whole megabytes,
                    // rounded down.
                    val availableMegs = mi.availMem / 0x100000L
                    Timber.v("Memory available in system: $availableMegs MB")
                }
                // The optional camera image is added before onSuccess runs so it is drawn beneath
                // the subclass's graphics.
                overlay.clear()
                originalCameraImage?.let { image: Bitmap ->
                    overlay.add(CameraImageGraphic(overlay, image))
                }
                onSuccess(results, overlay)
                overlay.postInvalidate()
            }
            .addOnFailureListener(mainThreadExecutor) { e: Exception ->
                overlay.clear()
                overlay.postInvalidate()
                onFailure(e)
            }
    }

    /**
     * After this, processImageProxy returns at once; the timer and executors are not restarted, so
     * the instance cannot be reused.
     */
    override fun stop() {
        mainThreadExecutor.shutdown()
        imageProcessingExecutor.shutdown()
        isShutdown = true
        numRuns = 0
        totalFrameMs = 0L
        totalDetectorMs = 0L
        fpsTimer.cancel()
    }

    abstract fun onSuccess(
        results: T,
        graphicOverlay: GraphicOverlay,
    )

    abstract fun onFailure(e: Exception)

    abstract fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<T>

    /**
     * Listeners registered with this executor run on the main thread, where the statistics and the
     * overlay are updated.
     */
    internal val mainThreadExecutor = ScopedExecutor(TaskExecutors.MAIN_THREAD)
    internal val imageProcessingExecutor = ScopedExecutor(Executors.newSingleThreadExecutor())

    companion object {
        private const val TAG = "VisionProcessorBase"

        const val MANUAL_TESTING_LOG = "LogTagForTest"
    }

    init {
        // First run at once, then every 1000 ms on the Timer's own thread.
        fpsTimer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    framesPerSecond = frameProcessedInOneSecondInterval
                    frameProcessedInOneSecondInterval = 0
                }
            },
            0,
            1000,
        )
    }

    /**
     * Average over a sliding window of the most recent capacity values, using a running sum so add
     * and avg do not rescan the queue. With capacity 3, adding 10, 20 and 30 gives sum 60 and avg
     * 20; adding 40 drops 10, giving sum 90 and avg 30.
     */
    class LastNAvg<T : Number>(private val capacity: Int = 100) {
        private val queue: LinkedList<T> = LinkedList()
        private var sum: Float = 0f

        fun add(value: T) {
            if (queue.size >= capacity) {
                sum -= queue.removeFirst().toFloat()
            }
            queue.add(value)
            sum += value.toFloat()
        }

        /**
         * Returns 0 before any value has been added instead of dividing by zero.
         */
        val avg: Float
            get() = if (queue.size == 0) 0f else sum / queue.size
    }


}
