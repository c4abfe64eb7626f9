/*
 * Builds the app's light Material 3 color scheme from AppColors, with white surfaces and white
 * text on error; AppTheme reads it when composing.
 */
package com.rendalix.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

data object AppColorScheme {
    /**
     * This is recomputed on every read rather than stored, and ReadOnlyComposable lets composables
     * call it without a restart group.
     */
    val default: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = lightColorScheme(
            primary = AppColors.brand,
            onPrimary = AppColors.onBrand,

            background = AppColors.grey1,
            onBackground = AppColors.grey4,

            surface = Color.White,
            onSurface = AppColors.grey4,

            error = AppColors.red100,
            onError = Color.White,
        )
}
