/*
 * Screen snapshot: loading flag, optional OCR result and optional error, all empty by default.
 */
package com.rendalix.fragments.ocr.camera

import com.rendalix.imageprocessing.scanner.OcrResult

data class ScreenState(
    val isLoading: Boolean = false,
    val result: OcrResult? = null,
    val error: Throwable? = null
)
