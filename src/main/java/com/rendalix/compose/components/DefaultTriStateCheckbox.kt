package com.rendalix.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

import com.rendalix.compose.style.checkbox.checkboxColors

/**
 * Tri-state checkbox in the app colours. With a null [onClick] it handles no clicks itself, so a
 * surrounding clickable (e.g. a labelled row) can take them.
 */
@Composable
fun DefaultTriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = checkboxColors(),
    interactionSource: MutableInteractionSource? = null,
) {
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
    )
}

/**
 * Only [ToggleableState.On] counts as checked; Off and Indeterminate do not.
 */
fun ToggleableState.isChecked(): Boolean = this == ToggleableState.On
