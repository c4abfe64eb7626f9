/*
 * Keeps two fixed composable lambdas as shared values: a litres unit label and the AdBlue screen
 * content built from mocked photo session and vehicle data.
 */
package com.rendalix.fragments.services.adblue

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * As an object, each lambda is created once on first access and the same instance is reused by
 * every caller, so these lambdas can hold no per-call state.
 */
internal object ComposableSingletonsAdblueScreen {

    // Unit label shown after the AdBlue amount.
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(R.string.litres),
            modifier = Modifier.padding(end = 12.dp),
            style = body3TextStyle()
        )
    }

    // Screen content filled with mocked data and no-op callbacks.
    internal val lambda_2: @Composable () -> Unit = {
        AdblueScreenContent(
            AdblueState(PhotoSession.mocked, VehicleEntity.mocked),
            {},
            {},
            {}
        )
    }
}
