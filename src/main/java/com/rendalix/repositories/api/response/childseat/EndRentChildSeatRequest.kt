/*
 * Carries the site id, note, after-hours flag and a mutable photo list for ending a child seat
 * rental.
 */
package com.rendalix.repositories.api.response.childseat

data class EndRentChildSeatRequest(
        val siteId: Int,
        val note: String,
        val returnedAfterHours: Boolean,
        val photos: MutableList<String>
)
