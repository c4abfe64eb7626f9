/*
 * Gson-mapped catalogue section that holds its list of parts.
 */
package com.rendalix.repositories.api.catalogue

import com.google.gson.annotations.SerializedName

data class SectionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("parts") val parts: List<PartDto>
) {
    fun debugString(): String {
        // Only the part count is shown, e.g. SectionDto(id=3, name='A', parts.size=2).
        return "SectionDto(id=$id, name='$name', parts.size=${parts.size})"
    }
}
