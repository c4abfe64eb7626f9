/*
 * Holds one composable lambda that renders LabelValueCard with literal label and value text.
 */
package com.rendalix.compose.components

import androidx.compose.runtime.Composable

internal object LabelValueComponentLambdas {

    val lambda_1: @Composable () -> Unit = {
        LabelValueCard(
            labelText = "Label",
            valueText = "value",
        )
    }
}
