/*
 * Turns an ML Kit text line into a plate string by uppercasing it and removing every character
 * except A–Z, Ä, Ö, Ü and digits.
 */
package com.rendalix.imageprocessing

import com.google.mlkit.vision.text.Text
import java.util.Locale

object CarPlateOcrPostProcessor {
    val notSupportedCharsRegex = Regex("[^A-ZÄÖÜ0-9]")

    fun fromLine(line: Text.Line): String {
        val text = line.text

        // Locale.ROOT keeps the result independent of the device language; a Turkish locale would
        // turn i into İ, which the filter then drops.
        val upperText = text.uppercase(Locale.ROOT)
        val filteredText = upperText.replace(notSupportedCharsRegex, "")
        return filteredText.replace(" ", "")
    }
}
