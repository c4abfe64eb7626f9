/*
 * Pairs a special-service request body with its vehicle entity, a correlation id and optional site
 * details.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.SpecialServiceRequestBody
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * No field has a default, and only siteId and site accept null.
 */
data class SpecialServiceContainer(
    val specialServiceRequest: SpecialServiceRequestBody,
    val vehicleEntity: VehicleEntity,
    val correlationId: String,
    val siteId: Int?,
    val site: String?
)
