/*
 * Pairs a service request with the flow vehicle response it belongs to, plus optional site
 * details.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.repositories.api.response.FlowVehicle

/**
 * correlationId defaults to flowResponse's correlationId, so both match unless another value is
 * passed.
 */
data class ServiceContainer(
    val flowResponse: FlowVehicle,
    val serviceRequest: ServiceRequest,
    val correlationId: String = flowResponse.correlationId,
    val siteId: Int?,
    val site: String?
)
