/*
 * Flattens a VehicleEntity into the plain fields the vehicle summary shows, taking names from make
 * and model through a secondary constructor.
 */
package com.rendalix.fragments.check_in.summary.information

import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.Color
import com.rendalix.test.FuelType

data class VehicleSummaryState(
    val make: String,
    val model: String,
    val contract: String,
    val vin: String,
    val color: Color?,
    val mileage: Int?,
    val countryCode: String?,
    val licencePlateNumber: String?,
    val fuelType: FuelType?
) {
    /**
     * A missing contract or VIN becomes an empty string, so those two fields are never null, while
     * color, mileage, country code, plate and fuel type may stay null.
     */
    constructor(vehicle: VehicleEntity) : this(
        make = vehicle.make.name,
        model = vehicle.model.name,
        contract = vehicle.contract?.name ?: "",
        vin = vehicle.vin ?: "",
        color = vehicle.color,
        mileage = vehicle.mileage,
        countryCode = vehicle.countryCode,
        licencePlateNumber = vehicle.licensePlate,
        fuelType = vehicle.fuelType
    )

    companion object {
        val mocked by lazy {
            VehicleSummaryState(
                VehicleEntity.mocked
            )
        }
    }
}
