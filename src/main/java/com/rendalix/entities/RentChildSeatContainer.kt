/*
 * Bundles a child-seat rental request with its ids and optional site details.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.response.childseat.RentChildSeatRequest

/**
 * correlationId has no default, so every caller must supply one.
 */
data class RentChildSeatContainer(
    val id: Long,
    val pid: String,
    val rentChildSeatRequest: RentChildSeatRequest,
    val correlationId: String,
    val siteId: Int?,
    val site: String?
)
