/*
 * Holds one form value together with its last saved error. Assignments go through the
 * transformation and the filter before being stored and reported to onValueChange, and accepting a
 * new value clears the saved error. Validation runs the validator on the current value and either
 * just returns the error or saves it for hasError.
 */
package com.rendalix.test.form_lib.core

import java.util.UUID
import java.util.function.Predicate

open class Validatable<T, E>(
    val initial: T,
    val id: String = UUID.randomUUID().toString(),
    open val transformation: InputTransformation<T> =
        object : InputTransformation<T> {
            override fun transform(value: T): T = value
        },
    open val validator: Validator<T, E> =
        object : Validator<T, E> {
            override fun validate(value: T): E? = null
        },
    open val filter: Predicate<T> = Predicate { true },
    open val onValueChange: (T) -> Unit = {},
) {
    open var error: E? = null

    open val hasError: Boolean
        get() = error != null

    open var value: T = initial
        set(o) {
            val transformed = transformation.transform(o)
            // The equality check uses the raw input, so with maxLength(3) and value "abc",
            // assigning "abcd" still goes on and calls onValueChange with "abc".
            if (field == o) {
                return
            }

            if (filter.test(transformed)) {
                error = null
                field = transformed
                onValueChange(transformed)
            }
        }

    fun clearError() {
        error = null
    }

    open fun reset() {
        // This goes through the setter, so the filter can reject initial, and clearError covers
        // the early return when the value already equals initial.
        value = initial
        clearError()
    }

    fun update(o: T) {
        value = o
    }

    /**
     * Only calls the validator. Doesn't save the error
     */
    fun validate(): E? = validator.validate(value)

    /**
     * Calls the validator. Will save the error
     */
    fun validateAndSaveError(): Boolean {
        error = validate()
        return !hasError
    }
}
