/*
 * Fetches one catalogue by id, suspending until the Retrofit call completes.
 */
package com.rendalix

import com.rendalix.repositories.api.catalogue.CatalogueDto
import retrofit2.await

suspend fun LegacyApiRepository.fetchCatalogue(id: Int): CatalogueDto? {
    return api.getCatalogue(id).await()
}
