/*
 * Groups the site id, client id, note and a read-only photo list for moving a child seat.
 */
package com.rendalix.repositories.api.response.childseat

data class MoveChildSeatRequest(
        val siteId: Int,
        val clientId: Int,
        val note: String,
        val photos: List<String>
)
