/*
 * Shorthand extensions that add a ready-made check from Validators to a builder whose errors are
 * DisplayText.
 */
package com.rendalix.test.form_lib.dsl

import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.validators.Validators
import com.rendalix.test.form_lib.validators.convertibleToDouble
import com.rendalix.test.form_lib.validators.inRange
import com.rendalix.test.form_lib.validators.notEmpty
import com.rendalix.test.form_lib.validators.requiredNotNull
import com.rendalix.test.form_lib.validators.requiredWhen

/**
 * Both overloads pass their bounds straight to Validators.inRange, so inRange(1, 10) and
 * inRange(1..10) hand it the same limits.
 */
fun <T : Comparable<T>> ValidatorBuilder<T, DisplayText>.inRange(min: T, max: T) =
    validate(Validators.inRange(min, max))
fun <T : Comparable<T>> ValidatorBuilder<T, DisplayText>.inRange(range: ClosedRange<T>) =
    validate(Validators.inRange(range))

fun ValidatorBuilder<String, DisplayText>.convertibleToDouble() =
    validate(Validators.convertibleToDouble)

fun ValidatorBuilder<String, DisplayText>.notEmpty() =
    validate(Validators.notEmpty)

/**
 * Adds the same Validators.notEmpty check as notEmpty, so only the name differs.
 */
fun ValidatorBuilder<String, DisplayText>.required() =
    validate(Validators.notEmpty)

/**
 * When no error is given, the message is InputValidationErrorTexts.requiredNotNull.
 */
fun <T> ValidatorBuilder<T, DisplayText>.requiredNotNull(error: DisplayText = InputValidationErrorTexts.requiredNotNull) =
    validate(Validators.requiredNotNull<T>(error))

/**
 * The predicate takes no argument, so it is passed to Validators.requiredWhen as it stands, never
 * called here.
 */
fun ValidatorBuilder<String, DisplayText>.requiredWhen(predicate: () -> Boolean) =
    validate(Validators.requiredWhen(predicate = predicate))
