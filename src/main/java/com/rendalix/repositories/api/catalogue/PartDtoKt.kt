/*
 * Maps a PartDto to the domain Part, converting every TypeDto in list order. A nested
 * DtoMappingException propagates as is, and any other failure is wrapped in one naming Part.
 */
@file:JvmName("PartDtoKt")

package com.rendalix.repositories.api.catalogue

import com.rendalix.repositories.api.response.DtoMappingException
import com.rendalix.repositories.catalogue.Part

fun PartDto.toDomainModel(): Part =
    try {
        Part(
            id = id,
            name = name,
            area = area,
            types = types.map(TypeDto::toDomainModel)
        )
    } catch (e: Throwable) {
        // Mapping errors from nested DTOs are passed through unchanged
        if (e is DtoMappingException) throw e
        throw DtoMappingException("Error while mapping DTO(${Part::class.java.name})", e)
    }
