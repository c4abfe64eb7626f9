/*
 * Immutable snapshot of the car cleaning screen: its photo session, the vehicle and its cleaning
 * codes, which code ids are selected, and the optional note.
 */
package com.rendalix.fragments.services.car_cleaning

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.IdNameSelectableEntity
import com.rendalix.repositories.api.response.VehicleEntity

data class CarCleaningState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val cleaningCodes: List<IdNameSelectableEntity> = emptyList(),
    val selectedIds: Set<Int> = emptySet(),
    val noteChecked: Boolean = false,
    val noteText: String = "",
)
