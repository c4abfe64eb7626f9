/*
 * Immutable screen state pairing the photo session and optional vehicle with the fuel form and the
 * lists of raised and confirmed mileage errors.
 */
package com.rendalix.fragments.check_in.fuel

import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.fragments.services.park.MileageError
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.FuelType
import androidx.compose.runtime.Stable

@Stable
data class FuelState(
    val photoSession: PhotoSession,
    val vehicle: VehicleEntity? = null,
    val form: FuelForm = FuelForm(),
    val mileageErrors: List<MileageError> = emptyList(),
    val mileageErrorsConfirmed: List<MileageError> = emptyList()
) {
    /**
     * Electric vehicles give 100; a null vehicle or any other fuel type gives 8.
     */
    val fuelSteps: Int
        get() = if (vehicle?.fuelType == FuelType.Electric) 100 else 8
}
