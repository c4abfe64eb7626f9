/*
 * Holds a child-seat request with pid and optional site; correlationId defaults to a fresh random
 * UUID per instance.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.response.childseat.AddChildSeatRequest
import java.util.UUID

data class AddChildSeatContainer(
    val pid: String,
    val addChildSeatRequest: AddChildSeatRequest,
    val correlationId: String = UUID.randomUUID().toString(),
    val siteId: Int?,
    val site: String?
)
