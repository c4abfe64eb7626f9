/*
 * Backs a Validatable with Compose snapshot state, so reading value or error during composition
 * recomposes when either changes. Each write to value goes through the transformation and is
 * dropped if the result is unchanged or rejected by the filter. An accepted write clears the
 * error, stores the result and calls onValueChange. asState converts any Validatable into this
 * class.
 */
package com.rendalix.test.form_lib.compose.core

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validatable
import com.rendalix.test.form_lib.core.Validator
import java.util.UUID
import java.util.function.Predicate

@Stable
open class ValidatableState<T, E>(
    initial: T,
    id: String = UUID.randomUUID().toString(),
    inputTransformation: InputTransformation<T> = object : InputTransformation<T> {
        override fun transform(value: T): T = value
    },
    validator: Validator<T, E> = object : Validator<T, E> {
        override fun validate(value: T): E? = null
    },
    filter: Predicate<T> = Predicate { true },
    onValueChange: (T) -> Unit = {},
) : Validatable<T, E>(initial, id, inputTransformation, validator, filter, onValueChange) {
    // Copies the initial value, transformation, validator and filter but not the id or
    // onValueChange, so the copy gets a fresh random id and a no-op callback.
    constructor(
        validatable: Validatable<T, E>
    ) : this(validatable.initial, inputTransformation = validatable.transformation, validator = validatable.validator, filter = validatable.filter)

    var _error: E? by mutableStateOf(null)

    @Stable
    override var error: E?
        get() = _error
        set(value) {
            _error = value
        }

    @Stable
    override val hasError: Boolean
        get() = derivedStateOf { error != null }.value

    var _value: T by mutableStateOf(initial)

    val selected: T
        get() = value

    @Stable
    override var value: T
        get() = _value
        set(newValue) {
            with(transformation.transform(newValue)) {
                // Equality is checked on the transformed value, so an input the transformation
                // maps to the current value does nothing, and any existing error stays.
                if (_value != this && filter.test(this)) {
                    error = null
                    _value = this
                    onValueChange(this)
                }
            }
        }
}

/**
 * An existing ValidatableState is returned as the same instance; any other Validatable is copied
 * through the secondary constructor.
 */
fun <T, E> Validatable<T, E>.asState(): ValidatableState<T, E> = when (this) {
    is ValidatableState -> this
    else -> ValidatableState(this)
}
