/*
 * Clears focus once the soft keyboard hides, but only if the keyboard was shown during the current
 * focus. The focus listener updates isFocused, which gates the keyboard watch, and resets the
 * shown flag when focus is lost.
 */
package com.rendalix.compose.modifiers

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Clears focus when the soft keyboard closes
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnSoftKeyboardHide(
    onFocusCleared: (() -> Unit)? = null
): Modifier = this.composed {
    val isFocused = remember { mutableStateOf(false) }
    // Without this flag, a keyboard that is already hidden when focus arrives would clear focus at
    // once.
    val keyboardShowedSinceFocused = remember { mutableStateOf(false) }
    if (isFocused.value) {
        val imeVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        // Keyed on visibility, so the effect restarts on each show or hide while the element is
        // focused.
        LaunchedEffect(imeVisible) {
            if (imeVisible) {
                keyboardShowedSinceFocused.value = true
            } else if (keyboardShowedSinceFocused.value) {
                // The keyboard was shown while focused and has now been hidden
                focusManager.clearFocus()
                onFocusCleared?.invoke()
            }
        }
    }
    this.onFocusChanged { focusState ->
        if (isFocused.value != focusState.isFocused) {
            if (isFocused.value) {
                // Focus is being lost, so the next focus must see the keyboard open again before
                // focus can be cleared.
                keyboardShowedSinceFocused.value = false
            }
            isFocused.value = focusState.isFocused
        }
    }
}
