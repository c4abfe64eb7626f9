package com.rendalix.compose.components.snackbar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the four colors of the [DefaultSnackbar]:
 * - The [containerColor] for the snackbar's background
 * - The [contentColor] for the snackbar's text
 * - The [actionContentColor] for the snackbar's action
 * - The [dismissActionContentColor] for the snackbar's dismiss action
 */
@Immutable
data class SnackbarColors(
    val containerColor: Color,
    val contentColor: Color,
    val actionContentColor: Color,
    val dismissActionContentColor: Color,
)
