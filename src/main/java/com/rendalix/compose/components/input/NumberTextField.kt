/*
 * Two composable number inputs, both rendering DefaultTextField with a NumberInputTransformation
 * built from the decimals count. The first binds to a TextFieldValidatableState, reading its value
 * and error and sending edits to its update method. The second is stateless, so the caller
 * supplies the value, the change callback and the supporting text. Both keep the caller's keyboard
 * options apart from the keyboard type.
 */
package com.rendalix.compose.components.input

import androidx.annotation.IntRange
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.rendalix.test.form_lib.compose.state.TextFieldValidatableState
import com.rendalix.test.form_lib.getText
import com.rendalix.test.form_lib.transformations.NumberInputTransformation

@Composable
fun NumberTextField(
    validatable: TextFieldValidatableState,
    modifier: Modifier = Modifier,
    labelText: String,
    @IntRange(from = 0)
    decimals: Int = 0,
    actions: KeyboardActions = KeyboardActions.Default,
    options: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // Keyed on decimals, so the transformation is rebuilt only when the decimal count changes, not
    // on every recomposition.
    val transformation = remember(decimals) { NumberInputTransformation(decimals) }

    // Keeps one bound reference per state object, so DefaultTextField receives the same callback
    // across recompositions until validatable changes.
    val onValueChange = remember(validatable) { validatable::update }

    // This variant requests the Decimal keyboard even when decimals is 0.
    DefaultTextField(
        value = validatable.value,
        label = labelText,
        error = validatable.error?.getText(),
        onValueChange = onValueChange,
        inputTransformation = transformation,
        keyboardActions = actions,
        keyboardOptions = options.copy(keyboardType = KeyboardType.Decimal),
        trailingIcon = trailingIcon,
        modifier = modifier
    )
}

@Composable
fun NumberTextField(
    value: String,
    labelText: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    supportingText: String? = null,
    @IntRange(from = 0)
    decimals: Int = 0,
    placeholder: String? = null,
    actions: KeyboardActions = KeyboardActions.Default,
    options: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    val transformation = remember(decimals) { NumberInputTransformation(decimals) }

    // For example, decimals 0 gives the Number keyboard and decimals 2 gives Decimal.
    val keyboardType = if (decimals == 0) KeyboardType.Number else KeyboardType.Decimal

    // The supportingText is shown through the error slot.
    DefaultTextField(
        value = value,
        placeholder = placeholder,
        label = labelText,
        error = supportingText,
        onValueChange = onValueChange,
        inputTransformation = transformation,
        keyboardActions = actions,
        keyboardOptions = options.copy(keyboardType = keyboardType),
        trailingIcon = trailingIcon,
        modifier = modifier
    )
}
