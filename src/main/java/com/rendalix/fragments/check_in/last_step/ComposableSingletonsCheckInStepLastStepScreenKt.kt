/*
 * Holds a composable lambda that renders the last-step content with mocked state and an empty
 * callback.
 */
package com.rendalix.fragments.check_in.last_step

import androidx.compose.runtime.Composable

object ComposableSingletonsCheckInStepLastStepScreenKt {

    internal val lambda_1: @Composable () -> Unit = {
        LastStepScreenContent(LastStepState.mocked, {})
    }
}
