/*
 * Holds a site id and an optional forceMaintain flag that stays null unless the caller sets it.
 */
package com.rendalix.repositories.api.response.childseat

data class RemoveChildSeatRequest(
        val siteId: Int,
        val forceMaintain: Boolean? = null
)
