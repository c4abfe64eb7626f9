/*
 * Plate text from a scan, with an optional country code that defaults to null.
 */
package com.rendalix.fragments.ocr.camera

data class ScanQuery(
    val plate: String,
    val countryCode: String? = null
)
