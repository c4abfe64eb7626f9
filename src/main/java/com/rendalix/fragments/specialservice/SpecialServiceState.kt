/*
 * Holds the special service screen state as one immutable value. The view model swaps in a new
 * copy on every change, and the selected ids are kept as a set of service code ids.
 */
package com.rendalix.fragments.specialservice

import com.rendalix.ServiceCode
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity

data class SpecialServiceState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val serviceCodes: List<ServiceCode> = emptyList(),
    val selectedIds: Set<Int> = emptySet(),
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val isServicesSheetOpen: Boolean = false
)
