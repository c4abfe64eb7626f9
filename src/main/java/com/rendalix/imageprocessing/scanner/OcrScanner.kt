/*
 * Reads license plates from a bitmap by trying the online plate scanner first and the offline
 * scanner when that fails. Each path yields a list of OcrResult. The online path gives at most one
 * entry, and a failure on the fallback path yields an empty list. Failures are logged rather than
 * passed to the caller. close shuts down only the offline scanner.
 */
package com.rendalix.imageprocessing.scanner

import android.graphics.Bitmap
import com.rendalix.go.Secrets
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import pl.velrabex.carplatescanner.integrations.agplateapi.AgplateapiCarPlateOcrScanner
import pl.velrabex.carplatescanner.integrations.rekor.ScannerResponse
import pl.velrabex.carplatescanner.scan
import timber.log.Timber

class OcrScanner(
    val options: TextRecognizerOptionsInterface = TextRecognizerOptions.DEFAULT_OPTIONS,
    val openAlprSecretKey: String = Secrets().getAgPlateApiAuth("com.rendalix.go"),
) : ImageProcessor<ImageWithMetadata<Bitmap>, List<OcrResult>> {
    /**
     * Created on first use, so the offline scanner is built only when a fallback or close needs
     * it.
     */
    val detectorFallback: ImageProcessor<ImageWithMetadata<Bitmap>, List<OcrResult>> by lazy { OfflineOcrScanner() }
    /**
     * Online scanner built with the key from the constructor. Its scan returns a Result, and a
     * failure there or in toOcrResult is logged and replaced by the output of fallbackScan.
     */
    val detector = AgplateapiCarPlateOcrScanner(openAlprSecretKey)

    // Tries the online detector first and falls back to the offline one on failure.
    override suspend fun process(metadata: ImageWithMetadata<Bitmap>): List<OcrResult> =
        detector.scan(metadata.image)
            .mapCatching { toOcrResult(it) }
            .map { listOf(it) }
            .onFailure { Timber.e(it) }
            .getOrElse { fallbackScan(metadata) }

    /**
     * Reading detectorFallback here creates the offline scanner if it was never used.
     */
    override fun close() {
        detectorFallback.close()
    }

    /**
     * Runs the offline scanner; any failure is logged and becomes an empty list.
     */
    suspend fun fallbackScan(metadata: ImageWithMetadata<Bitmap>): List<OcrResult> =
        runCatching { detectorFallback.process(metadata) }
            .onFailure { Timber.e(it) }
            .getOrDefault(emptyList())

    /**
     * Copies the plate number and country from the online response into an OcrResult.
     */
    fun toOcrResult(it: ScannerResponse) = OcrResult(it.plateNumber, it.country)
}
