/*
 * Pairs a scan input with the plate text and an optional region string.
 */
package com.rendalix.fragments.ocr.camera

data class LicensePlateScanResult(
    val licensePlateScanInput: LicensePlateScanInput,
    val licencePlate: String,
    val region: String?
)
