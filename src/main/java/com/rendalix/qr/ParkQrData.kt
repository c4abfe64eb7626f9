/*
 * Holds the level and optional number read from a parking QR code.
 */
package com.rendalix.qr

data class ParkQrData(
    val level: String,
    val number: Int?,
)
