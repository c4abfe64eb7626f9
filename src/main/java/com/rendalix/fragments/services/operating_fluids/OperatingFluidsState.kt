/*
 * Immutable UI state for entering operating fluids: photos, the vehicle, entered and to-confirm
 * fluid amounts, an optional note, and flags for the confirmation sheet, loading and errors.
 */
package com.rendalix.fragments.services.operating_fluids

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.repositories.api.response.VehicleEntity

data class OperatingFluidsState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val fluidsWithValue: Map<IdNameEntity, String?> = emptyMap(),
    val fluidsToConfirm: Map<IdNameEntity, Double> = emptyMap(),
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val isConfirmationSheetOpen: Boolean = false,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
) {
    /**
     * True unless loading with no error. For example, isLoading true and error null gives false,
     * while isLoading true with any error gives true.
     */
    val isSubmitEnabled get() = !isLoading or (error != null)
}
