/*
 * Immutable snapshot of the Adblue screen: the photo session, the vehicle, the entered amount as
 * raw text with its validation error, an optional note, and whether the amount sheet is open.
 */
package com.rendalix.fragments.services.adblue

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.api.response.VehicleEntity

data class AdblueState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val addedAdblue: String = "",
    val adblueError: InputValidationError? = null,
    val noteChecked: Boolean = false,
    val noteText: String = "",
    val isAdblueAmountSheetOpen: Boolean = false
)
