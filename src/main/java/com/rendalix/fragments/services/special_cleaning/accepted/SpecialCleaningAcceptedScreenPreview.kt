/*
 * Renders the accepted special-cleaning screen content for preview, using a mocked photo session
 * and vehicle and passing no-op lambdas for its three callbacks.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

import androidx.compose.runtime.Composable
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity

@Composable
@PreviewAfs
private fun SpecialCleaningAcceptedScreenPreview() {
    val state = SpecialCleaningAcceptedState(
        photoSession = PhotoSession.mocked,
        vehicle = VehicleEntity.mocked,
    )
    SpecialCleaningAcceptedScreenContent(
        state,
        {},
        {},
        {}
    )
}
