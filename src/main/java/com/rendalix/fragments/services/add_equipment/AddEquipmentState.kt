/*
 * Immutable snapshot of the add-equipment screen, holding the loaded vehicle and equipment
 * choices, the ids the user ticked, and the optional note toggle with its text.
 */
package com.rendalix.fragments.services.add_equipment

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.IdNameSelectableEntity
import com.rendalix.repositories.api.response.VehicleEntity

data class AddEquipmentState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val equipment: List<IdNameSelectableEntity> = emptyList(),
    val selectedIds: Set<Int> = emptySet(),
    val noteChecked: Boolean = false,
    val noteText: String = ""
)
