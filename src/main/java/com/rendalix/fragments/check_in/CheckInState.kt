/*
 * Holds check-in state: an optional vehicle and whether the fuel-amount sheet is open, both
 * defaulting to empty or closed.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.response.VehicleEntity

internal data class CheckInState(
    val vehicle: VehicleEntity? = null,
    val isFuelAmountSheetOpen: Boolean = false,
)
