/*
 * Holds composable lambdas that call Badge and LicenseBadge with fixed titles, and lambda_3 draws
 * lambda_2 again inside a Material 3 Surface.
 */
package com.rendalix.compose.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object BadgeLambdas {

    val lambda_1: @Composable () -> Unit = {
        Badge(
            title = "Badge",
        )
    }
    val lambda_2: @Composable () -> Unit = {
        LicenseBadge(
            title = "BigBadge",
        )
    }
    val lambda_3: @Composable () -> Unit = {
        Surface {
            // Calling lambda_2 instead of repeating its body means the plain and the
            // Surface-wrapped LicenseBadge always use the same title.
            lambda_2()
        }
    }
}
