/*
 * Returns an ApiClient for the API base URL the EnvironmentManager currently reports, building one
 * per URL through the factory and caching it.
 */
package com.rendalix.di

import com.rendalix.EnvironmentManager
import com.rendalix.repositories.api.ApiClient
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class ApiClientProvider @Inject constructor(
    private val environmentManager: EnvironmentManager,
    private val apiFactory: ApiFactory<ApiClient>
) {
    // One client per API base URL
    private val cache = ConcurrentHashMap<String,ApiClient>(1)

    fun get(): ApiClient = runBlocking {
        val baseUrl = environmentManager.getApiUrl()
        Timber.d("get api client for $baseUrl")
        cache[baseUrl] ?: apiFactory.get(baseUrl, ApiClient::class.java).let {
            // When two callers race on one URL, putIfAbsent keeps the first stored client and both
            // callers return that one.
            cache.putIfAbsent(baseUrl, it) ?: it
        }
    }
}
