/*
 * Gson-mapped workshop group settings: whether the group is enabled and whether it is forced.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupWorkshopEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName("forced") val forced: Boolean
) : GroupEntity
