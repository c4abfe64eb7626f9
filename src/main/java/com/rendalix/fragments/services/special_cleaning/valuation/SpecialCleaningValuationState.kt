/*
 * Immutable snapshot of the valuation screen: photo session, optional vehicle, raw amount text
 * with its validation error, and the note toggle with its text.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.api.response.VehicleEntity

data class SpecialCleaningValuationState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val valuationAmount: String = "",
    val valuationError: InputValidationError? = null,
    val noteChecked: Boolean = false,
    val noteText: String = ""
)
