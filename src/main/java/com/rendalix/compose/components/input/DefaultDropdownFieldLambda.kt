/*
 * Draws a read-only dropdown field from state the caller holds: the class keeps the current value,
 * the expanded flag and the callbacks, and invoke draws them inside an ExposedDropdownMenuBox
 * scope. The text field is the menu's anchor and opens the menu when it gains focus. The menu
 * shows one item per possible value, labelled through valueMapper. Expansion and selection are not
 * stored here; changes go out through onExpandedChange and onValueChange, so the field only
 * updates when the caller recomposes with new values.
 */
package com.rendalix.compose.components.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

/**
 * Content of a dropdown field's ExposedDropdownMenuBox: a read-only text field showing the
 * current value, and the menu of possible values under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DefaultDropdownFieldLambda<Value>(
    val onExpandedChange: (Boolean) -> Unit,
    val value: Value?,
    val valueMapper: (Value) -> String?,
    val labelText: String,
    val errorText: String,
    val expanded: Boolean,
    val possibleValues: List<Value>,
    val onValueChange: (Value) -> Unit
) {

    /**
     * Must run inside ExposedDropdownMenuBox content, because menuAnchor and ExposedDropdownMenu
     * are only reachable through its scope.
     */
    @Composable
    operator fun invoke(
        scope: ExposedDropdownMenuBoxScope,
    ) {
        // menuAnchor ties the menu's position to this field, and PrimaryNotEditable marks the
        // anchor as one that takes no typed text.
        val modifier1: Modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable) }
        // Keyed on onExpandedChange so the focus callback is rebuilt only when that callback
        // changes; losing focus does not close the menu.
        val rememberedValue: (FocusState) -> Unit = remember(onExpandedChange) {
            // Focusing the text field opens the menu
            { it: FocusState ->
                if (it.isFocused) {
                    onExpandedChange(true)
                }
            }
        }
        val modifier2: Modifier = modifier1.onFocusChanged(rememberedValue)
        // A null value and a mapper that returns null both give an empty field; for example, value
        // = null shows "".
        val textValue: String = value?.let { valueMapper(it) } ?: ""
        val errorMessage: String = errorText
        val onTextChange: (String) -> Unit = remember {
            // The field is read-only, typed text is ignored
            { _: String ->
            }
        }
        // An empty error text shows no error line.
        DefaultTextField(
            modifier = modifier2,
            value = textValue,
            label = labelText,
            error = errorMessage.ifEmpty { null },
            readOnly = true,
            onValueChange = onTextChange,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        )
        // A dismiss request, such as a tap outside the menu, asks the caller to close it, since no
        // expanded state is kept here.
        val rememberedValue3: () -> Unit = remember(onExpandedChange) { { onExpandedChange(false) } }
        with(scope) {
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = rememberedValue3,
            ) {
                // Picking a value reports it and closes the menu.
                possibleValues.forEach { possibleValue ->
                    DropdownMenuItem(
                        text = { Text(valueMapper(possibleValue) ?: "") },
                        onClick = {
                            onValueChange(possibleValue)
                            onExpandedChange(false)
                        },
                    )
                }
            }
        }
    }
}
