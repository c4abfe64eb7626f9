@file:JvmName("CatalogueDtoKt")

package com.rendalix.repositories.api.catalogue

import com.rendalix.repositories.api.response.DtoMappingException
import com.rendalix.repositories.catalogue.Catalogue

fun CatalogueDto.toDomainModel(): Catalogue =
    try {
        Catalogue(
            id = id,
            name = name,
            active = active,
            createdAt = createdAt,
            modifiedAt = modifiedAt,
            sections = sections.mapValues { it.value.toDomainModel() }
        )
    } catch (e: Throwable) {
        // Mapping errors from nested DTOs are passed through unchanged
        if (e is DtoMappingException) throw e
        // Any other Throwable raised while building is wrapped with the original as cause, and the
        // message names the Catalogue class.
        throw DtoMappingException("Error while mapping DTO(${Catalogue::class.java.name})", e)
    }
