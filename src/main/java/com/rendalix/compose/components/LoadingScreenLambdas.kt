/*
 * Holds one composable lambda that calls LoadingScreen with no arguments.
 */
package com.rendalix.compose.components

import androidx.compose.runtime.Composable

internal object LoadingScreenLambdas {

    val lambda_1: @Composable () -> Unit = {
        LoadingScreen()
    }
}
