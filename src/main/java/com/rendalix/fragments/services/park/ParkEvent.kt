/*
 * Defines two events: confirm one mileage error, or reset all mileage errors.
 */
package com.rendalix.fragments.services.park

sealed class ParkEvent {
  data class ConfirmMileageError(val mileageError: MileageError) : ParkEvent()

  data object ResetMileageErrors : ParkEvent()
}
