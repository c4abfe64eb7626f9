/*
 * Declares the contract for a plate recognizer that takes image bytes and a region and returns the
 * parsed reply wrapped in a Result. It also has a helper that logs a TimedValue's duration and
 * thread name, then hands back the value.
 */
package pl.velrabex.carplatescanner.integrations.rekor

import android.util.Log

import androidx.annotation.CheckResult
import androidx.annotation.WorkerThread

import kotlin.time.TimedValue

import pl.velrabex.carplatescanner.integrations.rekor.model.OpenalprResponse

/**
 * Returns the timed value unchanged, so it can end a measured chain; a null msg is printed as the
 * text null.
 */
fun <T> TimedValue<T>.logEndGet(
  tag: String,
  msg: String? = null,
): T {
  Log.d(
    tag,
    "[thread=${Thread.currentThread().name}] Measured block: duration=${duration.toString()}, msg=${msg}"
  )
  return value
}

abstract class IRekorCarPlateOcrScanner(
  defaultRegion: Region = Region.PL
) {

  /**
   * rawValue is the code sent as the country query parameter, so PL sends eu.
   */
  enum class Region constructor(val rawValue: String) {
    PL("eu"),
  }

  @CheckResult
  @WorkerThread
  abstract fun scan(
    data: ByteArray,
    country: Region,
    recognizeVehicle: Boolean = false
  ): Result<OpenalprResponse>

}
