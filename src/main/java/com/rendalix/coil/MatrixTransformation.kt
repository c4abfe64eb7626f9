/*
 * Redraws the whole bitmap through a fixed Matrix with filtering and ignores the requested size.
 */
package com.rendalix.coil

import android.graphics.Bitmap
import android.graphics.Matrix

import coil.size.Size
import coil.transform.Transformation

open class MatrixTransformation(private val matrix: Matrix) : Transformation {
  /**
   * javaClass is the runtime class, so a subclass gets its own cache key.
   */
  override val cacheKey: String = listOf(javaClass.name, matrix) .joinToString(separator = "_")

  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    return Bitmap.createBitmap(input, 0, 0, input.width, input.height, matrix, /* filter= */ true)
  }
}
