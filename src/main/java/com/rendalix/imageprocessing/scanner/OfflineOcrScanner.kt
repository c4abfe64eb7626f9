/*
 * Runs ML Kit text recognition on a bitmap with its rotation and reduces the result to at most one
 * OcrResult. The kept line is the one with the largest bounding box, cleaned by
 * LicensePlateValuePostProcessor. The recognizer client is created lazily on the first process
 * call.
 */
package com.rendalix.imageprocessing.scanner

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import com.rendalix.imageprocessing.utils.DirUtils
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.tasks.await

class OfflineOcrScanner(
    val options: TextRecognizerOptionsInterface = TextRecognizerOptions.DEFAULT_OPTIONS
) : ImageProcessor<ImageWithMetadata<Bitmap>, List<OcrResult>> {

    private val detector: Lazy<TextRecognizer> = lazy {
        TextRecognition.getClient(options)
    }

    @OptIn(ExperimentalGetImage::class)
    override suspend fun process(metadata: ImageWithMetadata<Bitmap>): List<OcrResult> {
        // await suspends until the ML Kit task finishes, and a failed task surfaces as a thrown
        // exception here instead of an empty list.
        return detector.value.process(metadata.image, metadata.rotationDegrees).await().postProcessDetectorResult()
    }

    override fun close() {
        // If process was never called, returning here avoids creating a client just to close it.
        if (!detector.isInitialized()) return
        detector.value.close()
    }

    fun Text.postProcessDetectorResult(): List<OcrResult> {
        val targetLine: Text.Line = largestLineOrNull() ?: return emptyList()
        // A value that is blank after cleaning gives an empty list, so callers never receive an
        // OcrResult with blank text.
        val text = LicensePlateValuePostProcessor.process(targetLine.text)
            .ifBlank { null } ?: return emptyList()
        return listOf(OcrResult(text))
    }

    companion object {
        const val MODEL_DIR = "vision/ocr/data/models"

        /**
         * The assets are copied into cacheDir/MODEL_DIR without overwrite, so files already in the
         * cache are kept.
         */
        fun prepareCacheFiles(context: Context) =
            DirUtils.copyAssetsToCache(context.applicationContext, MODEL_DIR, MODEL_DIR)

    }
}
