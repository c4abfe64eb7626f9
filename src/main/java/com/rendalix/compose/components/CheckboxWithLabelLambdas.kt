/*
 * Stacks four CheckboxWithLabel calls in one Column so that several combinations of checked,
 * enabled, modifier and label length can be seen together. Each checked value is a literal and
 * every onCheckedChange is an empty lambda, so no interaction can change what is shown.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object CheckboxWithLabelLambdas {

    val lambda_1: @Composable () -> Unit = {
        Column {
            // Only this call passes a label long enough to run well past a single line at ordinary
            // widths.
            CheckboxWithLabel(
                checked = false,
                onCheckedChange = {},
                text = "text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 text1 v",
            )
            CheckboxWithLabel(
                checked = true,
                onCheckedChange = {},
                text = "text2",
                modifier = Modifier.border(1.dp, Color.Magenta),
            )
            // This call and the next both pass enabled = false, one checked and one unchecked, so
            // both disabled states appear side by side.
            CheckboxWithLabel(
                checked = true,
                onCheckedChange = {},
                text = "text3",
                enabled = false,
            )
            CheckboxWithLabel(
                checked = false,
                onCheckedChange = {},
                text = "text4",
                enabled = false,
            )
        }
    }
}
