/*
 * Two composable lambdas: one renders the screen content with mocked state and a no-op callback,
 * and one renders the empty view.
 */
package com.rendalix.fragments.check_in.lost_property

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    LostPropertyScreenContent(LostPropertyState.mocked) { }
}

internal val lambda2: @Composable () -> Unit = {
    LostPropertyEmpty()
}
