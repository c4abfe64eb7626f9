/*
 * Models one child seat returned by the API, with optional model, client, site and options and a
 * set of permission flags; status is private, so callers read it through getStatus.
 */
package com.rendalix.repositories.api.response.childseat

import java.util.UUID

/**
 * Each instance built without a correlationId gets a fresh random UUID string.
 */
data class ChildSeatResponse(
    val id: Long,
    val pid: String,
    val type: String,
    val model: ChildSeatModel?,
    val client: String?,
    val ran: String?,
    private val status: ChildSeatStatus,
    val site: String?,
    val lastUpdate: String,
    val options: Options?,
    val blocked: Boolean = false,
    val canContinue: Boolean = true,
    val canRemove: Boolean = false,
    val canForceMaintain: Boolean = false,
    val canForceRent: Boolean = false,
    val correlationId: String = UUID.randomUUID().toString()
) {
    // A blocked seat reports BLOCKED regardless of its stored status
    fun getStatus(): ChildSeatStatus =
        if (blocked) {
            ChildSeatStatus.BLOCKED
        } else {
            status
        }
}
