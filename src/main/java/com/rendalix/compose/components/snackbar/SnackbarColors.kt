package com.rendalix.compose.components.snackbar

import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import com.rendalix.compose.theme.AppColors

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

/**
 * Neutral palette: grey10 container, white content; the two action colours come from
 * SnackbarDefaults.
 */
@Composable
fun neutralSnackbarColors(): SnackbarColors {
    return snackbarColors(
        containerColor = AppColors.grey10,
        contentColor = AppColors.white,
    )
}

/**
 * Each colour not given is taken from SnackbarDefaults. Example: giving only the container and
 * content colours keeps those and takes the two action colours from the defaults.
 */
@Composable
fun snackbarColors(
    containerColor: Color = SnackbarDefaults.color,
    contentColor: Color = SnackbarDefaults.contentColor,
    actionContentColor: Color = SnackbarDefaults.actionContentColor,
    dismissActionContentColor: Color = SnackbarDefaults.dismissActionContentColor,
): SnackbarColors {
    return SnackbarColors(containerColor, contentColor, actionContentColor, dismissActionContentColor)
}
