/*
 * Entry points that run a DSL block on a fresh builder and return the Validatable or Validator it
 * builds.
 */
package com.rendalix.test.form_lib.dsl

import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.Validator

fun <T, E> validatable(value: T, block: ValidatableBuilder<T, E>.() -> Unit): Validatable<T, E> =
    ValidatableBuilder<T, E>().apply(block).build(value)

fun <T, E> validator(block: ValidatorBuilder<T, E>.() -> Unit): Validator<T, E> =
    ValidatorBuilder<T, E>().apply(block).build()
