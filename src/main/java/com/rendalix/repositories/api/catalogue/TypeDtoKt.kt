/*
 * Maps a type DTO to the domain Type, converting each severity through its own mapper.
 */
package com.rendalix.repositories.api.catalogue

import com.rendalix.repositories.api.response.DtoMappingException
import com.rendalix.repositories.catalogue.Type

fun TypeDto.toDomainModel(): Type = try {
    Type(
        id = id,
        name = name,
        severities = severities.map { it.toDomainModel() },
    )
} catch (e: Throwable) {
    // A failing severity's exception passes through, so it keeps the Severity message.
    if (e is DtoMappingException) throw e else throw DtoMappingException("Error while mapping DTO(${Type::class.java.name})", e)
}
