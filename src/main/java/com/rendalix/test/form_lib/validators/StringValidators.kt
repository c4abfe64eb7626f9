/*
 * Provides string validators, plus a generic null check, that return a DisplayText error or null
 * when the value passes. Most checks trim the input first, so surrounding whitespace does not
 * count toward emptiness or length. Length ranges are checked by running the comparable inRange
 * validator on the trimmed length.
 */
package com.rendalix.test.form_lib.validators

import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.test.form_lib.core.Validator
import kotlin.ranges.IntRange

/**
 * Input made only of whitespace counts as empty and returns the required text.
 */
val NotEmptyValidator: Validator<String, DisplayText> = object : Validator<String, DisplayText> {
    override fun validate(it: String): DisplayText? {
        return if (it.trim().isEmpty()) {
            InputValidationErrorTexts.required
        } else {
            null
        }
    }

}

val Validators.Companion.notEmpty: Validator<String, DisplayText>
    get() = NotEmptyValidator

fun Validators.Companion.length(length: Int): Validator<String, DisplayText> =
    object : Validator<String, DisplayText> {
        override fun validate(it: String): DisplayText? {
            // The comparison uses the trimmed length, so " ab " passes length(2).
            val trimmedLength = it.trim().length // trim the string
            return if (trimmedLength != length) {
                DisplayText.from("must have exactly $length characters")
            } else {
                null
            }
        }
    }

/**
 * The range's first and last values become the inclusive bounds, so 2..4 becomes lengthIn(2, 4).
 */
fun Validators.Companion.length(range: IntRange): Validator<String, DisplayText> = lengthIn(range.first, range.last)

fun Validators.Companion.lengthIn(min: Int = 0, max: Int = Int.MAX_VALUE): Validator<String, DisplayText> {
    check(min >= 0) { "min must be greater than or equal to 0" }
    check(max >= 0) { "max must be greater than or equal to 0" }
    check(min <= max) { "min must be less than or equal to max" }
    // Reuses the comparable range check on the trimmed length. Equal min and max produce the
    // strict greaterThan and lessThan texts.
    val self = Validators.inRange(min, max)
    return object : Validator<String, DisplayText> {
        override fun validate(it: String): DisplayText? {
            val length = it.trim().length
            return self.validate(length)
        }

    }
}

fun Validators.Companion.requiredWhen(predicate: () -> Boolean): Validator<String, DisplayText> =
    object : Validator<String, DisplayText> {
        override fun validate(it: String): DisplayText? {
            // The predicate runs on every validate call, so the requirement can change as other
            // state changes.
            return if (predicate()) {
                if (it.trim().isEmpty()) {
                    InputValidationErrorTexts.required
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

val Validators.Companion.digitOnly: Validator<String, DisplayText>
    get() = object : Validator<String, DisplayText> {
        override fun validate(it: String): DisplayText? {
            // Empty input contains no non-digit character, so it passes.
            val firstNonDigit = it.firstOrNull {
                !it.isDigit()
            }
            return if (firstNonDigit != null) {
                DisplayText.from("TODO(define number text)")
            } else {
                null
            }
        }
    }

/**
 * Reports only null values. Any non-null value passes, including an empty string.
 */
private class RequiredNotNullValidator<T>(private val error: DisplayText) : Validator<T, DisplayText> {
    override fun validate(it: T): DisplayText? {
        return if (it == null) {
            error
        } else {
            null
        }
    }
}

/**
 * Each call creates a new validator that uses the given error text, or requiredNotNull by default.
 */
fun <T> Validators.Companion.requiredNotNull(
    error: DisplayText = InputValidationErrorTexts.requiredNotNull,
): Validator<T, DisplayText> = RequiredNotNullValidator(error)
