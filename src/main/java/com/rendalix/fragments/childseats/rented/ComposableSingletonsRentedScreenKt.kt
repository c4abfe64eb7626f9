package com.rendalix.fragments.childseats.rented

import androidx.compose.runtime.Composable

/**
 * Arguments are positional, so they must follow RentedScreenContent's parameter order.
 */
internal object ComposableSingletonsRentedScreenKt {
    // Renders the rented screen with mocked state and no-op callbacks.
    internal val mockedContent: @Composable () -> Unit = {
        RentedScreenContent(
            {},
            RentedState.mocked,
            {},
            {},
            {},
        )
    }
}
