/*
 * Keeps only the digit characters of the input, then strips leading zeros, giving an unsigned
 * integer string.
 */
package com.rendalix.test.form_lib.transformations

import com.rendalix.test.form_lib.core.InputTransformation

class IntegerInputTransformation : InputTransformation<String> {
    override fun transform(input: String): String {
        return buildString {
            input.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }.let { withoutInvalidLeadingZeros ->
            // remove any leading zeros
            var newVal = withoutInvalidLeadingZeros
            // A single zero is kept, so "007" becomes "7" and "000" becomes "0". Input with no
            // digits stays empty.
            while (newVal.startsWith("0") && newVal.length > 1) {
                newVal = newVal.substring(1)
            }
            newVal
        }
    }
}
