/*
 * Offers number-format validators as extensions of Validators.Companion; every getter builds a new
 * ConvertibleValidator around the matching Kotlin toXOrNull parser. For example, "1.5" passes
 * convertibleToDouble but fails convertibleToInt, "2147483648" fails convertibleToInt yet passes
 * convertibleToLong, and an empty string fails all four.
 */
package com.rendalix.test.form_lib.validators

import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.core.Validator

/**
 * Fails with the improper number format text when [convert] cannot turn the input into a number.
 * The forms parse their values with the same conversions once validation has passed.
 */
private class ConvertibleValidator(
    private val convert: (String) -> Number?,
) : Validator<String, DisplayText> {
    /**
     * Only a null conversion fails; any parsed number, zero or negative included, passes.
     */
    override fun validate(value: String): DisplayText? =
        if (convert(value) == null) InputValidationErrorTexts.improperNumberFormat else null
}

val Validators.Companion.convertibleToDouble: Validator<String, DisplayText>
    get() = ConvertibleValidator(String::toDoubleOrNull)

val Validators.Companion.convertibleToFloat: Validator<String, DisplayText>
    get() = ConvertibleValidator(String::toFloatOrNull)

val Validators.Companion.convertibleToInt: Validator<String, DisplayText>
    get() = ConvertibleValidator(String::toIntOrNull)

val Validators.Companion.convertibleToLong: Validator<String, DisplayText>
    get() = ConvertibleValidator(String::toLongOrNull)
