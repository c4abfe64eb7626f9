/*
 * Immutable fueling screen snapshot: its photo session, an optional vehicle, and whether the fuel
 * amount sheet is open.
 */
package com.rendalix.fragments.services.fueling

import androidx.compose.runtime.Immutable
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity

@Immutable
data class FuelingState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val isFuelAmountSheetOpen: Boolean = false
)
