/*
 * Events that clear all mileage errors or confirm one given mileage error.
 */
package com.rendalix.fragments.check_in.fuel

import com.rendalix.fragments.services.park.MileageError

sealed class FuelEvent {

    data object ResetMileageErrors : FuelEvent()
    data class ConfirmMileageError(val mileageError: MileageError) : FuelEvent()
}
