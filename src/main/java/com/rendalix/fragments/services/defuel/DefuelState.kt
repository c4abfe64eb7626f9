/*
 * Holds the defuel form's immutable screen state: selected vehicle, entered fuel text, its
 * validation error and optional note.
 */
package com.rendalix.fragments.services.defuel

import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.api.response.VehicleEntity

data class DefuelState(
    val vehicle: VehicleEntity? = null,
    val removedFuel: String = "",
    val fuelError: InputValidationError? = null,
    val noteChecked: Boolean = false,
    val noteText: String = ""
)
