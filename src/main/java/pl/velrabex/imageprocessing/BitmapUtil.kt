/*
 * Helpers for loading, resizing, rotating, re-encoding and saving bitmaps from image files.
 * Loading either downsamples by a power of two computed from the file's bounds, or decodes in full
 * and then rotates per the EXIF orientation tag. Saving picks the codec from the file extension.
 * overWrite may move the image to a file whose extension matches the chosen format and delete the
 * old one. Byte counts can be shown in base-1024 units.
 */
package pl.velrabex.imageprocessing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

/**
 * Decodes twice: the first pass with inJustDecodeBounds only fills outWidth and outHeight for
 * calculateInSampleSize, and the second decodes pixels at the reduced size.
 */
fun decodeSampledBitmapFromFile(imageFile: File, reqWidth: Int, reqHeight: Int): Bitmap {
  // First decode with inJustDecodeBounds=true to check dimensions
  val options = BitmapFactory.Options().apply {
    inJustDecodeBounds = true
  }
  BitmapFactory.decodeFile(imageFile.absolutePath, options)

  // Calculate inSampleSize
  options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

  // Decode bitmap with inSampleSize set
  options.inJustDecodeBounds = false
  return BitmapFactory.decodeFile(imageFile.absolutePath, options)
}

/**
 * Example: 4000x3000 with a request of 1000x750 gives halves 2000x1500. The loop goes 1 to 2 and
 * then to 4, and stops at 4 because 375 < 750, so the decode is 1000x750 and never smaller than
 * requested. Images already within the request keep 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
  // Raw height and width of image
  val (height: Int, width: Int) = options.outHeight to options.outWidth
  var inSampleSize = 1

  if (height > reqHeight || width > reqWidth) {
    val halfHeight: Int = height / 2
    val halfWidth: Int = width / 2

    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
    // height and width larger than the requested height and width.
    while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
      inSampleSize *= 2
    }
  }

  return inSampleSize
}

val separator = File.separator

fun sizeOf(data: Bitmap): Int {
  return data.byteCount
}

/**
 * digitGroups is the base-1024 exponent, capped at 4 so larger values still use TB. For example,
 * 1536 gives exponent 1 and 1536/1024 = 1.5, shown as 1.5 KB. Zero is handled first because
 * log10(0) is negative infinity. Formatting uses the default locale, so the decimal separator may
 * be a comma.
 */
fun Long.formatBytesToHumanReadable(): String {
  val units = arrayOf("B", "KB", "MB", "GB", "TB")
  return when (this) {
    0L -> {
      return "0 ${units[0]}"
    }
    else -> {
      val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
      val humanTypeBytesValue = when {
        digitGroups > 4 -> 4
        else -> digitGroups
      }
      return java.lang.String.format(
        "%.1f %s",
        this / 1024.0.pow(
          humanTypeBytesValue.toDouble()
        ), units[humanTypeBytesValue]
      )
    }
  }
}

fun cachePath(context: Context): String {
  return context.cacheDir.path + separator + "compressor" + separator
}

/**
 * Falls back to the text -1 if reading the length or formatting throws.
 */
fun File.humanReadableSize(): String {
  return runCatching { length().formatBytesToHumanReadable() }
    .getOrNull() ?: "-1"
}

/**
 * The decode result is force-unwrapped, so an undecodable file throws NullPointerException before
 * rotation.
 */
fun loadBitmap(imageFile: File): Bitmap {
  val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
  return loadRotated(imageFile, bitmap!!)
}

/**
 * Only EXIF values 6, 3 and 8 (90, 180 and 270 degrees) are applied; mirrored orientations and a
 * missing tag leave the matrix as identity.
 */
fun loadRotated(imageFile: File, bitmap: Bitmap): Bitmap {
  val orientation = ExifInterface(imageFile.absolutePath).getAttributeInt(
    ExifInterface.TAG_ORIENTATION, 0
  )
  val matrix = Matrix()
  when (orientation) {
    6 -> matrix.postRotate(90f)
    3 -> matrix.postRotate(180f)
    8 -> matrix.postRotate(270f)
  }

  return Bitmap.createBitmap(
    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
  ) // rotating bitmap
}

fun compressBitmapToByteArray(
  src: Bitmap,
  format: Bitmap.CompressFormat,
  quality: Int = 100,
): ByteArray {
  ByteArrayOutputStream().use { stream ->
    src.compress(format, quality, stream)
    val byteArray = stream.toByteArray()
    return byteArray
  }
}

/**
 * Round-trips the bitmap through the encoder so the result carries that format's compression loss;
 * decodeByteArray returns null if the bytes cannot be decoded.
 */
fun compressBitmap(
  src: Bitmap,
  format: Bitmap.CompressFormat,
  quality: Int = 100,
): Bitmap {
  val bytes = compressBitmapToByteArray(src, format, quality)
  return BitmapFactory.decodeByteArray(
    bytes,
    0,
    bytes.size
  )
}

/**
 * Any other extension, including none, maps to JPEG; from API 30 on, WEBP_LOSSY is used in place
 * of WEBP.
 */
fun File.compressFormat(): Bitmap.CompressFormat {
  return when (extension
    .lowercase(
      Locale.ROOT
    )) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
    else -> Bitmap.CompressFormat.JPEG
  }
}

/**
 * Both WEBP variants fall into the else branch as webp, and JPEG maps to jpeg rather than jpg.
 */
fun Bitmap.CompressFormat.extension(): String {
  return when (this) {
    Bitmap.CompressFormat.JPEG -> "jpeg"
    Bitmap.CompressFormat.PNG -> "png"
    else -> "webp"
  }
}

fun overWrite(
  imageFile: File,
  bitmap: Bitmap,
  format: Bitmap.CompressFormat = imageFile.compressFormat(),
  quality: Int = 100,
): File {
  val fileExtension = format.extension()
  Log.d(
    "BitmapUtil",
    "overWrite: $imageFile format: $fileExtension quality: $quality"
  )
  var newFile: File
  // The comparison is case-sensitive, so a .jpg or .PNG file is moved to a new name even when its
  // format is unchanged. With no dot in the path, substringBeforeLast keeps the whole path and the
  // extension is appended.
  if (imageFile.extension != format.extension()) {
    val prefix = imageFile.absolutePath.substringBeforeLast(".")
    newFile = File("$prefix.${format.extension()}")
  } else {
    newFile = imageFile
  }
  saveBitmap(
    bitmap = bitmap,
    destination = newFile,
    format = format,
    quality = quality
  )
  // The original is removed only when the result went to a different file
  if (newFile != imageFile) {
    imageFile.delete()
  }
  return newFile
}

fun saveBitmap(
  bitmap: Bitmap,
  destination: File,
  format: Bitmap.CompressFormat = destination.compressFormat(),
  quality: Int = 100,
) {
  // The result of mkdirs is ignored, so a missing directory makes FileOutputStream throw; finally
  // flushes and closes only a stream that was opened.
  destination.parentFile?.mkdirs()
  var fileOutputStream: FileOutputStream? = null
  try {
    fileOutputStream =
      FileOutputStream(destination.absolutePath)
    bitmap.compress(
      format,
      quality,
      fileOutputStream
    )
  } finally {
    fileOutputStream?.flush()
    fileOutputStream?.close()
  }
}
