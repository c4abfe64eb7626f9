/*
 * Pairs a flow vehicle response with a movement request and site details.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.request.MovementRequest
import com.rendalix.repositories.api.response.FlowVehicle

/**
 * correlationId defaults to the value carried by flowResponse unless it is passed explicitly.
 */
data class MovementContainer(
    val flowResponse: FlowVehicle,
    val movementRequest: MovementRequest,
    val correlationId: String = flowResponse.correlationId,
    val siteId: Int?,
    val site: String?,
)
