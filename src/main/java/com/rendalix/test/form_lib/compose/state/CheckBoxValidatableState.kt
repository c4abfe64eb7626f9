/*
 * Boolean form state for a checkbox that carries a label string; the value has no default, and
 * onValueChange is not forwarded, so the parent's no-op callback applies.
 */
package com.rendalix.test.form_lib.compose.state

import androidx.compose.runtime.Stable
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validator
import java.util.UUID

@Stable
class CheckBoxValidatableState(
    value: Boolean,
    id: String = UUID.randomUUID().toString(),
    transformation: InputTransformation<Boolean> = object : InputTransformation<Boolean> {
        override fun transform(value: Boolean) = value
    },
    validator: Validator<Boolean, DisplayText> = object : Validator<Boolean, DisplayText> {
        // Returns null for every value, so the checkbox is only invalid when a validator is
        // supplied.
        override fun validate(value: Boolean): DisplayText? = null
    },
    val label: String,
) : BooleanValidatableState(value, id, transformation, validator)
