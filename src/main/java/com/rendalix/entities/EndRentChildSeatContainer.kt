/*
 * Wraps an end-rent child seat request with identifiers and a correlation ID.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.response.childseat.EndRentChildSeatRequest

/**
 * siteId and site may both be null.
 */
data class EndRentChildSeatContainer(
    val id: Long,
    val pid: String,
    val endRentChildSeatRequest: EndRentChildSeatRequest,
    val correlationId: String,
    val siteId: Int?,
    val site: String?,
)
