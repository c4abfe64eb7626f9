/*
 * Bundles a child-seat removal request with its ids and optional site details as one value.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.response.childseat.RemoveChildSeatRequest
import java.util.UUID

/**
 * Leaving out correlationId makes a new random UUID string for each instance.
 */
data class RemoveChildSeatContainer(
    val id: Long,
    val pid: String,
    val removeChildSeatRequest: RemoveChildSeatRequest,
    val correlationId: String = UUID.randomUUID().toString(),
    val siteId: Int?,
    val site: String?
)
