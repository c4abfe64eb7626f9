/*
 * Gson model of an equipment group: the enabled flag and a nullable list of id-name entries from
 * the equipment key.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupEquipmentEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName(SERIALIZED_NAME_EQUIPMENT)
    val equipment: ArrayList<IdNameEntity>?
) : GroupEntity {
    companion object {
        private const val SERIALIZED_NAME_EQUIPMENT = "equipment"
    }
}
