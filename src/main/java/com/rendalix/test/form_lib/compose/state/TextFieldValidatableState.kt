/*
 * Text-field form state that fixes values to String and errors to DisplayText, and forwards the
 * initial text, id, input transformation, validator, filter and change callback to
 * ValidatableState. The visualTransformation is only kept here as a public property and is not
 * passed to the base class. By default each instance gets a random UUID id, no input
 * transformation, a filter accepting all text, and a validator that never reports an error.
 */
package com.rendalix.test.form_lib.compose.state

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.VisualTransformation
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.core.ValidatableState
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validator
import java.util.UUID
import java.util.function.Predicate

@Stable
open class TextFieldValidatableState(
    initial: String,
    id: String = UUID.randomUUID().toString(),
    inputTransformation: InputTransformation<String> = InputTransformation.none(),
    validator: Validator<String, DisplayText> = object : Validator<String, DisplayText> {
        override fun validate(value: String): DisplayText? = null
    },
    filter: Predicate<String> = Predicate { true },
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit = {},
) : ValidatableState<String, DisplayText>(
        initial = initial,
        id = id,
        inputTransformation = inputTransformation,
        validator = validator,
        filter = filter,
        onValueChange = onValueChange,
    )
