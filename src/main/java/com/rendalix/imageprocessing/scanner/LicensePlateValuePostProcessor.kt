/*
 * Normalises a plate reading by dropping every character that is not a letter or digit and
 * uppercasing the rest, e.g. "ab-12 3" becomes "AB123".
 */
package com.rendalix.imageprocessing.scanner

object LicensePlateValuePostProcessor {

    fun process(input: CharSequence): String = input
        .asSequence()
        .filter { it.isLetterOrDigit() }
        .joinToString(separator = "")
        .uppercase()
}
