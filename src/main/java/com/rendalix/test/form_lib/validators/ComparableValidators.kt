/*
 * Builds validators that check a Comparable value against inclusive bounds. Each returns an error
 * text when the value is outside the bounds and null when it is inside. The range overload passes
 * its endpoints to the min/max overload, which throws IllegalStateException at construction if min
 * exceeds max.
 */
package com.rendalix.test.form_lib.validators

import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.core.Validator
import kotlin.ranges.ClosedRange

fun <T : Comparable<T>> Validators.Companion.inRange(range: ClosedRange<T>): Validator<T, DisplayText> =
    inRange(
        range.start,
        range.endInclusive,
    )


fun <T : Comparable<T>> Validators.Companion.inRange(min: T, max: T): Validator<T, DisplayText> {
    check(min <= max) { "min must be less than or equal to max" }
    // When min equals max, the strict greaterThan and lessThan texts are used instead of the
    // ...OrEqual ones. For example, inRange(5, 5) given 4 returns greaterThan, and given 6 returns
    // lessThan.
    return if (min == max) {
        object : Validator<T, DisplayText> {
            override fun validate(it: T): DisplayText? {
                return when {
                    it < min -> InputValidationErrorTexts.greaterThan
                    it > max -> InputValidationErrorTexts.lessThan
                    else -> null
                }
            }
        }
    } else {
        object : Validator<T, DisplayText> {
            override fun validate(it: T): DisplayText? {
                return when {
                    it < min -> InputValidationErrorTexts.greaterThanOrEqual
                    it > max -> InputValidationErrorTexts.lessThanOrEqual
                    else -> null
                }
            }
        }
    }
}
