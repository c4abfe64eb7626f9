/*
 * Specialises ValidatableState to a Boolean value with DisplayText errors, defaulting to false, an
 * identity transformation and a validator that never reports an error.
 */
package com.rendalix.test.form_lib.compose.state

import androidx.compose.runtime.Stable
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validator
import java.util.UUID

/**
 * The filter is not passed on, so the superclass default accepts every value.
 */
@Stable
open class BooleanValidatableState(
    value: Boolean = false,
    id: String = UUID.randomUUID().toString(),
    transformation: InputTransformation<Boolean> = object : InputTransformation<Boolean> {
        override fun transform(value: Boolean) = value
    },
    validator: Validator<Boolean, DisplayText> = object : Validator<Boolean, DisplayText> {
        override fun validate(value: Boolean): DisplayText? = null
    },
    onValueChange: (Boolean) -> Unit = {},
) :
    ValidatableState<Boolean, DisplayText>(
        value,
        id,
        transformation,
        validator,
        onValueChange = onValueChange,
    )
