/*
 * Wraps the Material radio in a full-width selectable row, so a tap anywhere on the row calls
 * onClick, and gives the trailing content the radio's current color. radioColor picks one of four
 * colors from enabled and selected. It animates changes only while enabled, so disabled states
 * switch at once.
 */
package com.rendalix.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier follows selectable, so any padding it adds stays inside the clickable
    // area.
    Row(
        Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            ).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick set to null, the inner radio takes no input of its own. The row's
        // selectable is the single click target and carries the radio semantics.
        androidx.compose.material3.RadioButton(
            selected = selected,
            onClick = null,
            colors = colors,
        )
        // This is the same color the radio draws, so the content fades in step with the radio
        // while enabled.
        val radioColor by colors.radioColor(enabled, selected)
        // Content inherits the radio's current color
        CompositionLocalProvider(LocalContentColor provides radioColor) {
            content()
        }
    }
}

@Composable
fun RadioButtonColors.radioColor(
    enabled: Boolean,
    selected: Boolean,
): State<Color> {
    // For example, enabled=false and selected=true give disabledSelectedColor.
    val target = if (enabled && selected) {
        selectedColor
    } else if (enabled && !selected) {
        unselectedColor
    } else if (!enabled && selected) {
        disabledSelectedColor
    } else {
        disabledUnselectedColor
    }

    // Both branches return State<Color>, so the caller reads either one the same way.
    return if(enabled) animateColorAsState(target, tween(durationMillis = RadioAnimationDuration))
           else rememberUpdatedState(target)
}

/**
 * Milliseconds, used by the tween in radioColor.
 */
const val RadioAnimationDuration = 100
