/*
 * Builds the flip and rotation Matrix for an EXIF orientation tag, covering all eight standard
 * values including the mirrored ones. Mirrored cases scale by -1 first and then rotate, because
 * post operations apply in call order. A missing tag reads as normal, and normal, undefined or any
 * other value yields identity.
 */
package pl.velrabex.imageprocessing

import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

object ExifUtils {
  fun decodeExifOrientation(exif: ExifInterface): Matrix {
    val orientation = exif.getAttributeInt(
      ExifInterface.TAG_ORIENTATION,
      ExifInterface.ORIENTATION_NORMAL
    )

    val matrix = Matrix()
    when (orientation) {
      2 -> matrix.postScale(-1f, 1f)
      3 -> matrix.postRotate(180f)
      4 -> {
        matrix.postScale(1f, -1f)
      }
      5 -> {
        matrix.postScale(-1f, 1f)
        matrix.postRotate(
          270f
        )
      }
      6 -> matrix.postRotate(90f)
      7 -> {
        matrix.postScale(-1f, 1f)
        matrix.postRotate(
          90f
        )
      }
      8 -> matrix.postRotate(270f)
      ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> {
      }
    }
    return matrix
  }
}
