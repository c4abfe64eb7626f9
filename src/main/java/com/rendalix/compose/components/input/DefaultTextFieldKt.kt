/*
 * Provides two variants of an outlined Material 3 text input. The first is bound to a Validatable:
 * it reads the value and the error text from it, and sends edits and focus gains back to it. It
 * forwards everything to the second variant, which works on a plain value. The plain variant
 * tracks focus itself so it can show the placeholder as the field's own text. It passes each edit
 * through an InputTransformation before calling back, and styles the field with a rounded shape
 * and app colors.
 */
package com.rendalix.compose.components.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.compose.modifiers.clearFocusOnSoftKeyboardHide
import com.rendalix.compose.style.text.errorTextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.getText
import com.rendalix.test.form_lib.core.InputTransformation
import com.rendalix.test.form_lib.core.Validatable

/**
 * Default implementation of text input field
 * @see [OutlinedTextField]
 */
@Composable
fun DefaultTextField(
    modifier: Modifier = Modifier,
    validatable: Validatable<String, DisplayText>,
    labelText: String,
    placeholder: String? = null,
    error: String? = validatable.error?.getText(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = 1,
    singleLine: Boolean = maxLines == 1,
    isError: Boolean = error != null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        autoCorrect = false,
        imeAction = ImeAction.Done,
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: @Composable (() -> Unit)? = null,
    inputTransformation: InputTransformation<String> = validatable.transformation,
) {
    // Delegates to the plain-value overload, wiring validatable::update as the change callback.
    // Several inputs are defaults derived from the validatable: error is its error text, isError
    // is whether that text is non-null, and the transformation is the validatable's own. The focus
    // listener sits before the caller's modifier in the chain.
    DefaultTextField(
        modifier = Modifier.onFocusChanged {
            // Gaining focus clears the validatable's error, so editing starts without a stale
            // message. Losing focus leaves the error untouched.
            if (it.isFocused) validatable.clearError()
        }.then(modifier),
        value = validatable.value,
        label = labelText,
        placeholder = placeholder,
        error = error,
        enabled = enabled,
        readOnly = readOnly,
        minLines = minLines,
        maxLines = maxLines,
        singleLine = singleLine,
        onValueChange = validatable::update,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        trailingIcon = trailingIcon,
        inputTransformation = inputTransformation,
    )
}

/**
 * Plain-value overload. The caller owns the value and must feed each accepted edit back through
 * value for the field to change. singleLine defaults to true only when maxLines is 1, and isError
 * defaults to whether an error string was given.
 */
@Composable
fun DefaultTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = 1,
    singleLine: Boolean = maxLines == 1,
    onValueChange: (String) -> Unit,
    isError: Boolean = error != null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        autoCorrect = false,
        imeAction = ImeAction.Done,
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholderContent: (@Composable () -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    inputTransformation: InputTransformation<String> = InputTransformation.none(),
    colors: TextFieldColors = defaultOutlinedTextFieldColors(),
) {
    // Set by the onFocusChanged modifier below and used only to choose the displayed text. For
    // example, with placeholder "hint" and value "  ", the field shows "hint" while unfocused and
    // "" once focused, because whitespace counts as blank.
    var isFocused by remember { mutableStateOf(false) }
    // A blank value is replaced by the placeholder text while the field is not focused
    val text = value.ifBlank { null }
        ?: placeholder?.takeIf { !isFocused }
        ?: ""

    // A null label leaves the label slot empty. Otherwise the label is cut to one line with an
    // ellipsis.
    val labelContent: @Composable (() -> Unit)? = label?.let { s ->
        { Text(text = s, overflow = TextOverflow.Ellipsis, maxLines = 1) }
    }

    // The error message goes in the supporting-text slot below the field. isError is a separate
    // parameter, so a red border can appear without any message.
    val supportingContent: @Composable (() -> Unit)? = error?.let {
        { Text(text = it, style = errorTextStyle()) }
    }

    val shape = RoundedCornerShape(6.dp)

    // The soft-keyboard focus clearing and the focus tracking come before the caller's modifier.
    // In onValueChange, the raw edit is transformed first. If the result equals the current value,
    // return@OutlinedTextField leaves the lambda without calling back. For example, a
    // transformation that rejects a typed character and returns the old value causes no update.
    OutlinedTextField(
        modifier = Modifier
            .clearFocusOnSoftKeyboardHide()
            .onFocusChanged { isFocused = it.isFocused }
            .then(modifier),
        value = text,
        enabled = enabled,
        readOnly = readOnly,
        onValueChange = { onValueChange(inputTransformation.transform(it).takeIf { it != value } ?: return@OutlinedTextField) },
        isError = isError,
        label = labelContent,
        placeholder = placeholderContent,
        trailingIcon = trailingIcon,
        supportingText = supportingContent,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = shape,
        colors = colors,
    )
}

/**
 * Renders the preview states inside AppTheme.
 */
@Preview
@Composable
fun PreviewDefaultTextField() = AppTheme {
    StateSetPreview()
}

/**
 * Each row shows one state: empty, empty with error, value with error, placeholder, value with
 * label, and disabled with and without a value. Every callback is a no-op, so typing in the
 * preview changes nothing.
 */
@Composable
private fun StateSetPreview() {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The trailing icon has a null content description, so accessibility services get no
            // text for it.
            DefaultTextField(
                value = "",
                label = "empty value",
                onValueChange = { },
                trailingIcon = { Icon(Icons.Filled.Close, null) }
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultTextField(
                value = "",
                label = "empty value, error",
                error = "error message",
                onValueChange = { },
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultTextField(
                value = "value",
                label = "label error",
                error = "error message",
                onValueChange = { },
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This field is not focused, so "hint" is drawn as the field's text rather than in the
            // placeholder slot.
            DefaultTextField(
                value = "",
                label = "empty value, hint",
                placeholder = "hint",
                onValueChange = { },
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultTextField(
                value = "with value",
                label = "with label",
                onValueChange = { },
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultTextField(
                value = "disabled, with value",
                label = "with label",
                enabled = false,
                onValueChange = { },
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A disabled empty field shows only its label, with no placeholder.
            DefaultTextField(
                value = "",
                label = "disabled, empty value",
                enabled = false,
                onValueChange = { },
            )
        }
    }

}

/**
 * Overrides only the three border colors and the two label colors; every other color comes from
 * OutlinedTextFieldDefaults. Focused and unfocused labels share grey3, so the label color does not
 * change on focus.
 */
@Composable
fun defaultOutlinedTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = AppColors.grey10,
    unfocusedBorderColor = AppColors.grey3,
    errorBorderColor = AppColors.red100,

    focusedLabelColor = AppColors.grey3,
    unfocusedLabelColor = AppColors.grey3,
)
