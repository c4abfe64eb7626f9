/*
 * Wraps a maintain child seat request with identifiers and a correlation ID.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.response.childseat.MaintainChildSeatRequest

/**
 * Neither siteId nor site is required; both accept null.
 */
data class MaintainChildSeatContainer(
    val id: Long,
    val pid: String,
    val maintainChildSeatRequest: MaintainChildSeatRequest,
    val correlationId: String,
    val siteId: Int?,
    val site: String?,
)
