/*
 * Maps a severity DTO to the domain Severity, wrapping any failure in DtoMappingException.
 */
package com.rendalix.repositories.api.catalogue

import com.rendalix.repositories.api.response.DtoMappingException
import com.rendalix.repositories.catalogue.Severity

fun SeverityDto.toDomainModel(): Severity = try {
    Severity(
        id = id,
        name = name,
    )
} catch (e: Throwable) {
    // The wrapped message names the Severity class, and the cause is kept.
    if (e is DtoMappingException) throw e else throw DtoMappingException("Error while mapping DTO(${Severity::class.java.name})", e)
}
