/*
 * Renders a tap-to-pick field backed by a selector state. The generic overload reads the value,
 * label and error from SelectorValidatableState and sets showSelector on click, then hands off to
 * the plain overload. The plain overload maps the value to text and draws a ReadOnlyTextField
 * whose disabled colours copy the unfocused ones. The trailing arrow follows showSelector, so it
 * flips once a click opens the selector.
 */
package com.rendalix.compose.components.input

import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.compose.state.SelectorValidatableState
import com.rendalix.test.form_lib.getText
import com.rendalix.test.form_lib.orEmpty

/**
 * Simple text field that can be used to pick values from
 * selector.
 */
@Composable
fun <T> SelectableField(
    selector: SelectorValidatableState<T, DisplayText>,
    modifier: Modifier = Modifier,
    itemText: @Composable (T) -> String = { selector.valueMapper(it).getText() }
) {
    // remember is keyed on selector, so the click lambda is rebuilt only when a different selector
    // instance is passed in. The lambda only ever sets showSelector to true, and nothing in this
    // field sets it back to false.
    SelectableField(
        value = selector.value,
        labelText = selector.label.orEmpty().getText(),
        modifier = modifier,
        errorText = selector.error?.getText(),
        onClick = remember(selector) { { selector.showSelector = true } },
        valueToText = itemText
    ) {
        // The arrow reads showSelector on every recomposition, so it points up while the selector
        // is open and down otherwise.
        SelectableFieldDefaultTrailingIcon(selector.showSelector)
    }
}

/**
 * Simple read-only field that can be used whenever user needs to
 * pick some value
 */
@Composable
fun <T> SelectableField(
    value: T?,
    labelText: String,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    onClick: () -> Unit,
    valueToText: @Composable (T) -> String = { it.toString() },
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // isError comes only from errorText being non-null, so an empty error string such as "" still
    // puts the field in its error state.
    ReadOnlyTextField(
        value = when (value) {
            // A null value shows an empty field without calling valueToText, so mappers never
            // receive null.
            null -> ""
            else -> valueToText(value)
        },
        label = labelText,
        modifier = modifier,
        onClick = onClick,
        isError = errorText != null,
        errorText = errorText,
        trailingIcon = trailingIcon,
        colors = defaultSelectableFieldColors()
    )
}

/**
 * contentDescription is null, so accessibility services treat the arrow as decorative.
 */
@Composable
fun SelectableFieldDefaultTrailingIcon(
    showSelector: Boolean = false
) {
    Icon(
        painter = painterResource(
            id = if (showSelector) {
                R.drawable.arrow_up
            } else R.drawable.arrow_down
        ),
        contentDescription = null
    )
}

/**
 * Makes the disabled state look like the unfocused one.
 */
@Composable
fun defaultSelectableFieldColors(
    colors: TextFieldColors = defaultOutlinedTextFieldColors()
) = colors.copy(
    disabledTextColor = colors.unfocusedTextColor,
    disabledContainerColor = colors.unfocusedContainerColor,
    disabledIndicatorColor = colors.unfocusedIndicatorColor,
    disabledLeadingIconColor = colors.unfocusedLeadingIconColor,
    disabledTrailingIconColor = colors.unfocusedTrailingIconColor,
    disabledLabelColor = colors.unfocusedLabelColor,
    disabledPlaceholderColor = colors.unfocusedPlaceholderColor,
    disabledSupportingTextColor = colors.unfocusedSupportingTextColor,
    disabledPrefixColor = colors.unfocusedPrefixColor,
    disabledSuffixColor = colors.unfocusedSuffixColor
)

@Preview(showBackground = true)
@Composable
fun Preview() = AppTheme {

}
