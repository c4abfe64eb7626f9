/*
 * Holds one composable lambda that opens DefaultDatePickerDialog with a fixed initial date string
 * and empty dismiss and selection callbacks.
 */
package com.rendalix.compose.components

import androidx.compose.runtime.Composable

internal object DefaultDatePickerLambdas {
    val lambda_1: @Composable () -> Unit = {
        DefaultDatePickerDialog(
            initialDate = "2024-12-12",
            onDismiss = {},
            onDateSelected = {},
        )
    }
}
