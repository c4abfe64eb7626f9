/*
 * Bundles an operating-fluids request, its correlation id and a vehicle entity into one value.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.request.OperatingFluidsRequest
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * As a data class, its equality, hashing and copy cover all three fields.
 */
data class OperatingFluidsContainer(val requestBody: OperatingFluidsRequest,
                                    val correlationId:String,
                                    val vehicleEntity:VehicleEntity)
