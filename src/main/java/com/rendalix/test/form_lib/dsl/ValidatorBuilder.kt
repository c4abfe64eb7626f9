/*
 * Builds a list of validators and folds it into one Validator: an empty list gives a validator
 * that always returns null, a single entry is returned as is, and more are joined with and. Nested
 * and/or blocks build on their own builder and add one combined entry.
 */
package com.rendalix.test.form_lib.dsl

import com.rendalix.test.form_lib.core.Validator
import com.rendalix.test.form_lib.core.and
import com.rendalix.test.form_lib.core.or

@ValidatorDsl
class ValidatorBuilder<T, E> {

    private val validators = mutableListOf<Validator<T, E>>()

    fun validate(validator: (T) -> E?) {
        validators += Validator(validator)
    }

    fun validate(validator: Validator<T, E>) {
        validators += validator
    }

    fun and(block: ValidatorBuilder<T, E>.() -> Unit) {
        validators += ValidatorBuilder<T, E>().apply { block() }.build()
    }

    fun build(): Validator<T, E> = when (validators.size) {
        0 -> Validator { null }
        1 -> validators[0]
        else -> and(*validators.toTypedArray())
    }

    fun or(block: ValidatorBuilder<T, E>.() -> Unit) {
        val builder = ValidatorBuilder<T, E>()
        builder.block()
        val v = or(*builder.validators.toTypedArray())
        validators += v
    }
}
