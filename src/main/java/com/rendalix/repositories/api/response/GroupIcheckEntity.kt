/*
 * Gson-mapped group settings with an enabled flag and an optional, nullable list of accessory
 * names.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupIcheckEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName("accessories") val accessories: List<String>?
) : GroupEntity
