/*
 * Keeps the auth token and numeric user id in a private SharedPreferences file, with an in-memory
 * copy of each in front of it. One Mutex guards every read, write and clear, so the cache and the
 * stored values change together. Getters fill the cache on their first hit, and setters write to
 * disk and cache in the same locked step. The preferences file opens lazily on first use.
 */
package com.rendalix

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
data class AuthLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
) : PrefsOwner, AuthTokenProvider {

    companion object {
        const val prefsName = "prefs_auth"
        const val KEY_AUTH_TOKEN = "auth_token"
        const val KEY_USER_ID = "user_id"
    }

    private val prefs: SharedPreferences by lazy {
        Timber.d("open $prefsName")
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
    private val mutex = Mutex()

    private var cachedToken: String? = null
    private var cachedUserId: Int? = null

    /**
     * Not suspending, so runBlocking blocks the calling thread until the lock is free; a missing
     * token is not cached, so later calls read prefs again.
     */
    override fun getAuthToken(): String? = runBlocking {
        mutex.withLock {
            cachedToken ?: prefs.getString(KEY_AUTH_TOKEN, null)?.also { cachedToken = it }
        }
    }

    suspend fun setAuthToken(token: String) {
        Timber.d("setAuthToken")
        mutex.withLock {
            prefs.edit { putString(KEY_AUTH_TOKEN, token) }
            cachedToken = token
        }
    }

    suspend fun getUserId(): Int? {
        return mutex.withLock {
            // -1 marks an absent id, so a stored id of -1 reads back as null.
            cachedUserId ?: prefs.getInt(KEY_USER_ID, -1).takeIf { it != -1 }?.also { cachedUserId = it }
        }
    }

    suspend fun setUserId(userId: Int) {
        Timber.d("setUserId $userId")
        mutex.withLock {
            prefs.edit { putInt(KEY_USER_ID, userId) }
            cachedUserId = userId
        }
    }

    override suspend fun clearLocalData() {
        mutex.withLock {
            clearLocalData(prefs)
            cachedToken = null
            cachedUserId = null
        }
    }
}
