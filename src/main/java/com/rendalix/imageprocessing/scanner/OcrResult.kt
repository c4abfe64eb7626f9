/*
 * Holds one plate reading: the plate text and an optional country, null when not known.
 */
package com.rendalix.imageprocessing.scanner

data class OcrResult(val plateNumber: String, val country: String? = null)
