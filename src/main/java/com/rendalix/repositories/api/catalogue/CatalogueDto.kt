/*
 * Gson-mapped catalogue record whose sections are keyed by string. Its debugString renders each
 * section through SectionDto.debugString, so parts appear only as counts.
 */
package com.rendalix.repositories.api.catalogue

import com.google.gson.annotations.SerializedName
import java.time.Instant

data class CatalogueDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("active") val active: Boolean,
    @SerializedName("createdAt") val createdAt: Instant,
    @SerializedName("modifiedAt") val modifiedAt: Instant,
    @SerializedName("sections") val sections: Map<String, SectionDto>
) {
    fun debugString(): String {
        // Entries are joined as key=summary pairs in the map's iteration order, e.g.
        // {a=SectionDto(id=1, name='A', parts.size=2)}; an empty map gives {}.
        val sectionsStr = sections.entries.joinToString(prefix = "{", postfix = "}") {
            "${it.key}=${it.value.debugString()}"
        }
        return "CatalogueDto(id=$id, name=$name, active=$active, createdAt=$createdAt, modifiedAt=$modifiedAt, sections=$sectionsStr)"
    }
}
