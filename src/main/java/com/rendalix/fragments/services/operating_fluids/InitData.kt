/*
 * Bundles the fluid list and vehicle that start the operating-fluids form, built from either of
 * two response types; a missing fluid list becomes an empty list, and the vehicle is passed
 * through as is.
 */
package com.rendalix.fragments.services.operating_fluids

import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.repositories.api.response.OperatingFluidsResponse
import com.rendalix.repositories.api.response.VehicleEntity

data class InitData(
    val fluids: List<IdNameEntity>,
    val vehicle: VehicleEntity
) {
    constructor(operatingFluidsResponse: OperatingFluidsResponse): this(
        fluids= operatingFluidsResponse.fluids ?: emptyList(),
        vehicle = operatingFluidsResponse.vehicle,
    )

    constructor(vehicleFlow: FlowVehicle): this(
        fluids = vehicleFlow.flow?.fluids ?: emptyList(),
        vehicle = vehicleFlow.vehicle,
    )
}
