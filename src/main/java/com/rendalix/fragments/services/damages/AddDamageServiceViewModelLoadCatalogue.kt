/*
 * Loads a catalogue from apiRepository by the metadata's id and passes the result through the
 * binding's bind; a null dto or id makes requireNotNull throw.
 */
package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.catalogue.Catalogue

import pl.velrabex.util.kotlin.ResultBinding

internal suspend fun AddDamageServiceViewModel.loadCatalogueBinding(
    dto: DamageCatalogueMetadataDto?,
    binding: ResultBinding<Catalogue>
): Catalogue {
    return with(binding) {
        apiRepository.getCatalogueById(
            requireNotNull(dto?.id)
        ).bind()
    }
}
