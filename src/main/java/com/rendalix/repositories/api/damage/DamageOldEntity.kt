/*
 * Holds one damage record as Gson fills it from the JSON keys named in each SerializedName, and
 * implements Damage so it can be handled with other damage kinds.
 */
package com.rendalix.repositories.api.damage

import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.PhotoEntity
import com.rendalix.repositories.api.response.SectionKey
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class DamageOldEntity(
    @SerializedName("old") override val old: Boolean,
    @SerializedName("section") override val section: String,
    @SerializedName("location") override val location: LocationEntity?,
    @SerializedName("id") val id: Int,
    @SerializedName("repaired") val repaired: Boolean,
    @SerializedName("toReview") val toReview: Boolean,
    @SerializedName("createdAt") val createdAt: Instant?,
    @SerializedName("part") val part: IdNameEntity,
    @SerializedName("type") val type: IdNameEntity,
    @SerializedName("severity") val severity: IdNameEntity,
    @SerializedName("pictogramId") val pictogramId: Int?,
    @SerializedName("note") val note: String?,
    @SerializedName("photos") val photos: ArrayList<PhotoEntity>?,
) : Damage {

    /**
     * Returns the default getter that Damage itself implements, so the section key comes from that
     * interface's logic and not from a JSON field.
     */
    override val sectionType: SectionKey?
        get() = super.sectionType

    fun title(): String {
        // For names Door, Scratch and Minor this gives "Door, Scratch, Minor".
        return listOf(part.name, type.name, severity.name).joinToString(", ")
    }
}
