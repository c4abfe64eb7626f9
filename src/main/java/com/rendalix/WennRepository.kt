package com.rendalix

import com.rendalix.di.ApiClientProvider
import com.rendalix.repositories.api.ApiClient
import com.rendalix.repositories.api.wenn.InvalidWennDamageException
import com.rendalix.repositories.api.wenn.WennDamage
import com.rendalix.repositories.api.wenn.toDomain

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
data class WennRepository @Inject constructor(
    private val apiProvider: ApiClientProvider
) : Repository {
    /**
     * Resolved from the provider on every access rather than held, so each call uses whatever
     * client the provider returns at that moment.
     */
    private val api: ApiClient
        get() = apiProvider.get()

    suspend fun getAllWennDamages(vehicleId: Int): Result<List<WennDamage>> =
        apiCall {
            api.getWennDamages(vehicleId)
                .mapNotNull { wennPojo ->
                    wennPojo
                        .runCatching {
                            // Any conversion failure is reported as an InvalidWennDamageException
                            try {
                                toDomain()
                            } catch (e: Throwable) {
                                // Rethrown as is so an existing InvalidWennDamageException is not
                                // wrapped a second time.
                                if (e is InvalidWennDamageException) throw e
                                throw InvalidWennDamageException(e)
                            }
                        }
                        .onFailure { Timber.e(it) }
                        .getOrNull()
                }
        }

    suspend fun getWennImageUrl(tenantId: String, imageId: String): String? =
        networkCall {
            api.getWennImageUrl(tenantId, imageId).raw().headers[HEADER_WENN_CONTENT_LOCATION]
        }

    companion object {
        const val HEADER_WENN_CONTENT_LOCATION = "Content-Location"
    }
}
