/*
 * Keeps the signed-in user cached locally and derives the user, their sites, the current site and
 * its permissions as flows over that cache. fetchAndSave is the only write path: it checks
 * authorization, fetches through the provider's client, converts to the domain type and stores the
 * result, so every read flow re-emits after a save. The current site id is pushed to analytics and
 * crash reporting whenever it is set or emitted.
 */
package com.rendalix.repositories

import com.rendalix.AuthRepository
import com.rendalix.LocalDataOwner
import com.rendalix.di.ApiClientProvider
import com.rendalix.repositories.api.ApiClient
import com.rendalix.repositories.api.response.User
import com.rendalix.repositories.api.response.toDomain
import com.rendalix.test.Site
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.garranor.flowext.concatWith
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import timber.log.Timber

data class UserRepo @Inject constructor(
    val authRepository: AuthRepository,
    private val userLocalDataSource: UserLocalDataSource,
    val apiProvider: ApiClientProvider,
) : LocalDataOwner {

    override suspend fun clearLocalData() {
        authRepository.clearLocalData()
        userLocalDataSource.clearLocalData()
    }

    /**
     * When not authorized, this clears both auth and user data and returns null without calling
     * the API. API errors propagate to the caller; refreshUser wraps them.
     */
    suspend fun fetchAndSave(): User? = withContext(Dispatchers.IO) {
        if (!authRepository.isAuthorized()) {
            Timber.w("fetchAndSave: not authorised")
            clearLocalData()
            return@withContext null
        }
        apiProvider.get()
            .getUser()
            .toDomain()
            .also { Timber.v("getUser: fetch user=$it") }
            .also { userLocalDataSource.setUser(it) }
    }

    val apiService: ApiClient
        get() = apiProvider.get()

    suspend fun getCurrentSite(): Site? {
        return getCurrentSiteFlow().firstOrNull()
    }

    fun getCurrentSiteFlow(): Flow<Site?> {
        // transformLatest cancels the previous id subscription whenever the sites list changes, so
        // each emission pairs the latest list with the latest id. An id missing from the list
        // yields null.
        return getSites().transformLatest { findCurrentSite(it).let { flow -> emitAll(flow) } }
    }

    private fun findCurrentSite(sites: List<Site>): Flow<Site?> {
        return getCurrentSiteId().map { id -> sites.find { it.id == id } }
    }

    fun getCurrentSiteId(): Flow<Int?> {
        Timber.v("getCurrentSiteId")
        // Every emission to every collector re-sends site_id, so the analytics value follows what
        // is actually being observed.
        return userLocalDataSource.getCurrentSiteIdFlow().onEach {
            setProperty("site_id", it)
        }
    }

    fun getFreshUser(): Flow<Result<User?>> {
        Timber.d("getFreshUser")
        // The refresh outcome is emitted first, failure included, followed by cached values
        // wrapped as success.
        return flow { emit(refreshUser()) }
            .concatWith(userLocalDataSource.getUser().map { it?.toDomain() }.map { Result.success(it) })
    }

    fun getPermissions(): Flow<Set<Site.Permission>> {
        Timber.d("getPermissions")
        return getCurrentSiteFlow().map { it?.permissions ?: emptySet() }
    }

    fun getSites(): Flow<List<Site>> {
        return getUser().map { it?.sites ?: emptyList() }
    }

    fun getUser(): Flow<User?> {
        Timber.d("getUser")
        return userLocalDataSource.getUser().map { it?.toDomain() }
    }

    /**
     * Unauthorized gives success(null), while exceptions from fetching or saving become failure.
     */
    suspend fun refreshUser(): Result<User?> = runCatching {
        fetchAndSave()
    }

    fun requireAuthorization() {
        // check throws IllegalStateException when the user is not authorized.
        check(authRepository.isAuthorized())
    }

    suspend fun setCurrentSiteId(id: Int?) {
        withContext(Dispatchers.IO) {
            Timber.d("setCurrentSiteId: $id")
            setProperty("site_id", id)
            userLocalDataSource.setCurrentSiteId(id)
        }
    }

    fun setProperty(name: String, value: Any?) {
        // Any?.toString() turns a null value into the text "null".
        Firebase.analytics.setUserProperty(name, value.toString())
        Firebase.crashlytics.setCustomKey(name, value.toString())
    }
}
