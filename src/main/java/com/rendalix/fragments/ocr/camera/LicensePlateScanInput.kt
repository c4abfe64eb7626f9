/*
 * Groups a source bitmap, a second bitmap and a Rect as one scan input.
 */
package com.rendalix.fragments.ocr.camera

import android.graphics.Bitmap
import android.graphics.Rect

data class LicensePlateScanInput(
    val sourceBitmap: Bitmap,
    val roiBitmap: Bitmap,
    val roiRect: Rect
)
