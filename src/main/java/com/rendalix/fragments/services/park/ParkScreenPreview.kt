/*
 * A tooling-only @Preview that renders ParkScreenContent with mocked data, so the screen can be
 * viewed in the IDE preview.
 */
package com.rendalix.fragments.services.park

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rendalix.R
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity

@Preview
@Composable
fun ParkScreenPreview() {
    // Positional arguments: R.string.park, a ParkState built from the mocked PhotoSession and
    // VehicleEntity, a new ParkForm, and three empty lambdas.
    ParkScreenContent(
        R.string.park,
        ParkState(
            PhotoSession.mocked,
            VehicleEntity.mocked,
        ),
        ParkForm(),
        {},
        {},
        {},
    )
}
