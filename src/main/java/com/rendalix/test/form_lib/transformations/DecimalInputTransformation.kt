package com.rendalix.test.form_lib.transformations

import androidx.annotation.IntRange
import com.rendalix.test.form_lib.core.InputTransformation

/**
 * Allows only - decimal numbers, with given [precision]
 */
class DecimalInputTransformation(
    @IntRange(from = 1)
    val precision: Int,
    val separator: Char = '.',
) : InputTransformation<String> {
    /**
     * check throws IllegalStateException for precision below 1, so a truncated result never ends
     * in a bare separator with no digits kept.
     */
    init {
        check(precision > 0) { "Precision must be greater than 0" }
    }

    override fun transform(input: String): String {
        // After trimming, ',' is treated the same as the separator and one leading separator is
        // dropped. For example, " ,5" becomes "5".
        val normalisedInput = input
            .trim()
            .replace(",", "$separator") // treat ',' as the separator
            .removePrefix("$separator") // remove a leading separator
        // Keeps digits and only the first separator, then cuts the fraction to precision digits.
        // For example, "12a,345" with precision 2 gives "12.34".
        return buildString {
            normalisedInput.forEachIndexed { i, c ->
                // allow any digit
                if (c.isDigit()) {
                    append(c)
                    return@forEachIndexed
                }

                // only allow one separator
                if (c == separator && normalisedInput.indexOf(
                        char = separator,
                        startIndex = 0,
                    ) == i
                ) {
                    // indexOf from 0 finds the first separator only, so any later separator is
                    // dropped.
                    append(c)
                }
            }
        }.let { complete ->
            if (!complete.contains(separator)) return@let complete
            "${complete.substringBefore(separator)}$separator${complete.substringAfter(separator).take(precision)}"
        }.let { withoutInvalidLeadingZeros ->
            // remove leading zeros, except a single zero directly before the separator
            var newVal = withoutInvalidLeadingZeros
            // For example, "007.5" becomes "7.5", "00.5" becomes "0.5" and "000" becomes "0". An
            // empty string stays empty.
            while (newVal.startsWith("0") && newVal.length > 1 && newVal[1] != separator) {
                newVal = newVal.substring(1)
            }
            newVal
        }
    }
}
