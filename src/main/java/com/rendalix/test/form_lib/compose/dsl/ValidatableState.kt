/*
 * Applies the DSL block to a new ValidatableBuilder, builds it with the given value and wraps the
 * result as Compose state.
 */
package com.rendalix.test.form_lib.compose.dsl

import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.compose.core.asState
import com.rendalix.test.form_lib.dsl.ValidatableBuilder

fun <T, E> validatableState(value: T, block: ValidatableBuilder<T, E>.() -> Unit): ValidatableState<T, E> =
    ValidatableBuilder<T, E>()
        .apply(block)
        .build(value)
        .asState()
