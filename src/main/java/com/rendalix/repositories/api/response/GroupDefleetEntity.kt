/*
 * Gson model of a defleet group: the shared enabled flag plus a willDefleet boolean read from its
 * own key.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupDefleetEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName(SERIALIZED_NAME_WILL_DEFLEET)
    val willDefleet: Boolean
) : GroupEntity {
    companion object {
        private const val SERIALIZED_NAME_WILL_DEFLEET = "willDefleet"
    }
}
