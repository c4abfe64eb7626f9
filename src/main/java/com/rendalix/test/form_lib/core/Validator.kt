/*
 * Validator returns an error, or null when the value is valid, and combines with others through
 * and and or.
 */
package com.rendalix.test.form_lib.core

fun interface Validator<T, E> {
    fun validate(value: T): E?

    fun and(other: Validator<in T, E>): Validator<T, E> =
        object : Validator<T, E> {
            // The first error wins, so other runs only when this validator passes.
            override fun validate(value: T): E? = this@Validator.validate(value) ?: other.validate(value)
        }

    infix fun or(other: Validator<in T, out E>): Validator<T, E> =
        object : Validator<T, E> {
            override fun validate(value: T): E? {
                // other runs first, and only when it fails is this validator's result returned, so
                // an error needs both to fail and comes from this validator.
                val first = other.validate(value)
                return if (first != null) {
                    this@Validator.validate(value)
                } else {
                    null
                }
            }
        }

    fun isValid(value: T): Boolean = validate(value) == null
}
