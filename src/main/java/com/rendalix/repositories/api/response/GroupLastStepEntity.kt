/*
 * Gson-mapped last-step group settings: an enabled flag, a special-cleaning flag and an optional
 * list of id–name actions.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupLastStepEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName("specialCleaningEnabled") val specialCleaningEnabled: Boolean,
    @SerializedName("actions") val actions: ArrayList<IdNameEntity>?
) : GroupEntity
