/*
 * Holds ready-made composable lambdas as shared single values. Three show a DefaultSnackbar with
 * fixed text and colours, and two draw an 18 dp half-transparent white spinner that is passed to a
 * snackbar as its extraContent. One draws row text and one builds a snackbar from SnackbarData.
 */
package com.rendalix.compose.components.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.rendalix.compose.theme.AppColors

object ComposableSingletons {
    object DefaultSnackbarLambdas {

        internal val lambda_1: @Composable () -> Unit =
            { DefaultSnackbar("Snackbar content 1", colors = snackbarColors(containerColor = AppColors.red100)) }
        internal val lambda_2: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = AppColors.white.copy(alpha = 0.5F),
                strokeWidth = 2.dp,
            )
        }
        /**
         * The positional colour is containerColor, so the other three colours come from
         * SnackbarDefaults.
         */
        internal val lambda_3: @Composable () -> Unit = { DefaultSnackbar("Snackbar content 2", colors = snackbarColors(AppColors.green100), extraContent = lambda_2) }
        internal val lambda_4: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = AppColors.white.copy(alpha = 0.5F),
                strokeWidth = 2.dp,
            )
        }
        /**
         * No colors are given, so DefaultSnackbar's own default applies.
         */
        internal val lambda_5: @Composable () -> Unit = { DefaultSnackbar("Snackbar content 3", extraContent = lambda_4) }
        /**
         * The RowScope receiver lets this fill a row-content slot.
         */
        internal val lambda_6: @Composable RowScope.() -> Unit = { Text("Show Snackbar") }
        /**
         * Ignores the SnackbarData it receives, so every message shows the same fixed text and red
         * container.
         */
        internal val lambda_7: @Composable (SnackbarData) -> Unit = { DefaultSnackbar("Snackbar content 4", colors = snackbarColors(AppColors.red100)) }

    }
}
