/*
 * Immutable catalogue record whose sections are keyed by string; its toString prints a short
 * summary for each section instead of every part.
 */
package com.rendalix.repositories.catalogue

import java.time.Instant

data class Catalogue(
    val id: Int,
    val name: String,
    val active: Boolean,
    val createdAt: Instant,
    val modifiedAt: Instant,
    val sections: Map<String, Section>,
) {
    override fun toString(): String {
        // Each entry renders as key=debugString(), e.g. "a=SectionDto(id=1, name='x',
        // parts.size=3)".
        val sections = sections.entries.joinToString(prefix = "{", postfix = "}") { (key, value) ->
            "$key=${value.debugString()}"
        }
        return "Catalogue(id=$id, name=$name, active=$active, createdAt=$createdAt, modifiedAt=$modifiedAt, sections=$sections)"
    }
}
