/*
 * Holds the immutable screen state for an accepted special cleaning: the photo session, the
 * optional vehicle, two checkbox flags and note text.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity

data class SpecialCleaningAcceptedState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val specialCleaningChecked: Boolean = false,
    val noteChecked: Boolean = false,
    val noteText: String = "",
)
