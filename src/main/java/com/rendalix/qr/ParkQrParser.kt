/*
 * Maps parsed QR fields to ParkQrData: a missing level becomes empty, and a missing or non-numeric
 * number becomes null.
 */
package com.rendalix.qr

class ParkQrParser : QrDataParser() {
    fun parseQr(input: String): ParkQrData {
        val data = parse(input)
        return ParkQrData(
            level = data.getOrDefault("level", ""),
            number = data.getOrDefault("number", "").toIntOrNull()
        )
    }
}
