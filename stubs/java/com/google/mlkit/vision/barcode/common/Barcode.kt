// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode-scanning-common):
// a found code's value and its bounding box in the picture.
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect

class Barcode(val rawValue: String?, val boundingBox: Rect?)
