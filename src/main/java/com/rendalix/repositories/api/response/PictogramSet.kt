/*
 * Gson-deserialized, Parcelable pictogram set whose sections map ties section key strings to
 * pictogram ids, read through SectionKey lookups.
 */
package com.rendalix.repositories.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class PictogramSet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("createdAt")
    val createdAt: Instant,
    @SerializedName("modifiedAt")
    val modifiedAt: Instant,
    @SerializedName("sections")
    val pictogramIdBySection: Map<String, Int>,
) : Parcelable {
    /**
     * Case-insensitive match, so "Default" counts; surrounding spaces do not.
     */
    val isDefault: Boolean
        get() = name.lowercase().equals("default")

    fun getPictogramId(sectionKey: SectionKey): Int? {
        return pictogramIdBySection.get(sectionKey.key)
    }


    /**
     * Duplicates collapse: two sections sharing one pictogram yield a single id.
     */
    fun pictogramIds(): Set<Int> {
        return pictogramIdBySection.values.toSet()
    }
}
