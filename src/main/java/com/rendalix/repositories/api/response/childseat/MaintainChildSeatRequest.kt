/*
 * Holds maintenance input for a child seat; cleaningCodes keeps each code once, and forceMaintain
 * is false unless passed.
 */
package com.rendalix.repositories.api.response.childseat

data class MaintainChildSeatRequest(
        val siteId: Int,
        val note: String,
        val photos: MutableList<String>,
        val cleaningCodes: Set<Int>,
        val forceMaintain: Boolean = false
)
