/*
 * Immutable park screen state: a photo session, an optional vehicle, the current mileage errors
 * and the mileage errors already confirmed.
 */
package com.rendalix.fragments.services.park

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity

data class ParkState(
  val photoSession: PhotoSession,
  val vehicle: VehicleEntity? = null,
  val mileageErrors: List<MileageError> = listOf(),
  val mileageErrorsConfirmed: List<MileageError> = listOf(),
)
