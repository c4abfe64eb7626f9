/*
 * Defines the plate-scanning contract, where an implementation turns image bytes into a Result of
 * ScannerResponse. The Bitmap extension first encodes the image to JPEG bytes, then delegates to
 * scan(ByteArray), timing each step.
 */
package pl.velrabex.carplatescanner

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import kotlin.time.measureTimedValue
import pl.velrabex.carplatescanner.integrations.rekor.ScannerResponse
import pl.velrabex.carplatescanner.integrations.rekor.logEndGet

interface ICarPlateOcrScanner {

    interface Factory {
        fun create(): ICarPlateOcrScanner
    }

    @WorkerThread
    fun scan(data: ByteArray): Result<ScannerResponse>

    // Drops the "eu-" prefix and upper-cases the rest; null if that fails
    fun parseRegion(raw: String) = runCatching {
        raw.replace("eu-", "").uppercase()
    }.getOrNull()

}

@WorkerThread
fun ICarPlateOcrScanner.scan(data: Bitmap): Result<ScannerResponse> {
    val bytes = measureTimedValue {
        bitMapToByteArray(data)
    }.logEndGet("ICarPlateOcrScanner", "bitMapToByteArray")
    return measureTimedValue {
        scan(bytes)
    }.logEndGet("IRekorScanner", "scan")
}
