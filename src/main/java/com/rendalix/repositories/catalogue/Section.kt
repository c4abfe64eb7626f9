/*
 * Section record holding parts; debugString reports only the part count, for Catalogue.toString.
 */
package com.rendalix.repositories.catalogue

data class Section(
    val id: Int,
    val name: String,
    val parts: List<Part>,
) {
    fun debugString(): String = "SectionDto(id=$id, name='$name', parts.size=${parts.size})"
}
