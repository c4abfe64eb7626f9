/*
 * Wraps a move child seat request with identifiers and a correlation ID.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.response.childseat.MoveChildSeatRequest

/**
 * Both site fields are optional and may be null.
 */
data class MoveChildSeatContainer(
    val id: Long,
    val pid: String,
    val moveChildSeatRequest: MoveChildSeatRequest,
    val correlationId: String,
    val siteId: Int?,
    val site: String?,
)
