/*
 * Holds the pid, site id and model id for adding a child seat.
 */
package com.rendalix.repositories.api.response.childseat

data class AddChildSeatRequest(
    val pid: String,
    val siteId: Int,
    val modelId: Int
)
