/*
 * Wraps content in MaterialTheme with the app's colors, shapes and typography, and turns off tonal
 * elevation tinting for everything inside. Outside edit mode, after each successful composition it
 * finds the Activity behind the view's context. It then paints that Activity's status bar in the
 * primary color and sets the icon contrast from lightStatusBars.
 */
package com.rendalix.compose.theme

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun AppTheme(
    lightStatusBars: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = AppColorScheme.default

    val view = LocalView.current
    // Views in edit mode have no real window, so the status bar work is skipped there.
    if (!view.isInEditMode) {
        @Suppress("DEPRECATION")
        SideEffect {

            // Walk the base contexts to find the hosting activity
            val activity = view.context.run {
                if (this is Activity) return@run this
                if (this is ContextWrapper) {
                    // Unwraps nested ContextWrappers until an Activity turns up. A base that is
                    // not a wrapper, or is null, ends the search, and the effect returns early.
                    var ctx = baseContext

                    while (ctx != null) {
                        if (ctx is Activity) return@run ctx
                        ctx = when (ctx) {
                            is ContextWrapper -> ctx.baseContext
                            else -> null
                        }
                    }
                }
                return@run null
            } ?: return@SideEffect

            val window = activity.window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowInsetsControllerCompat(window, view).apply {
                isAppearanceLightStatusBars = lightStatusBars
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = AppShapes.shapes,
        typography = AppTypography.typography
    ) {
        CompositionLocalProvider(
            LocalTonalElevationEnabled provides false
        ) {
            content()
        }
    }
}
