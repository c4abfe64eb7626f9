/*
 * Rotates images by the given degrees, passing a rotation matrix to MatrixTransformation.
 */
package com.rendalix.coil

import android.graphics.Matrix

class RotateTransformation(degrees: Float) : MatrixTransformation(getRotationMatrix(degrees)) {

  companion object {
    fun getRotationMatrix(degrees: Float) = Matrix().apply {
      postRotate(degrees)
    }
  }
}
