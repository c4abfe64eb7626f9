/*
 * Converts a section DTO into the domain Section, mapping each part through its own mapper and
 * turning any failure into DtoMappingException.
 */
package com.rendalix.repositories.api.catalogue

import com.rendalix.repositories.api.response.DtoMappingException
import com.rendalix.repositories.catalogue.Section

fun SectionDto.toDomainModel(): Section = try {
    Section(
        id = id,
        name = name,
        parts = parts.map { it.toDomainModel() },
    )
} catch (e: Throwable) {
    // A DtoMappingException from a nested part is rethrown as is, so the innermost message
    // survives.
    if (e is DtoMappingException) throw e else throw DtoMappingException("Error while mapping DTO(${Section::class.java.name})", e)
}
