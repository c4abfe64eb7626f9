/*
 * Feeds camera frames to an ML Kit barcode scanner through the VisionProcessorBase pipeline, which
 * calls detectInImage for each frame and then onSuccess or onFailure. Results are only logged here
 * and nothing is added to the overlay. stop shuts down the base class first and then closes the
 * scanner.
 */
package com.rendalix.imageprocessing.qr

import android.content.Context
import androidx.camera.core.ImageProxy
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import com.rendalix.imageprocessing.core.vision.VisionProcessorBase
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

class QrScannerProcessor(context: Context) : VisionProcessorBase<List<Barcode>>(context) {

    /**
     * One scanner client is created per processor and reused for every frame until stop closes it.
     */
    val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    override fun onSuccess(
        results: List<Barcode>,
        graphicOverlay: GraphicOverlay,
    ) {
        Timber.d("On-device Text detection successful")
    }

    override fun onFailure(e: Exception) {
        Timber.e(e)
    }

    override fun stop() {
        super.stop()
        // Closing releases the scanner's resources, so no frames should reach detectInImage
        // afterwards.
        barcodeScanner.close()
    }
}
