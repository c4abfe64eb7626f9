/*
 * Stores one PendingRequests object as JSON in encrypted shared preferences. Reads and updates run
 * on the IO dispatcher and hold one mutex. An update's read, transform and write therefore happen
 * as one step relative to other calls on this instance. Absent or unreadable data is logged and
 * replaced by an empty PendingRequests instead of being thrown.
 */
package com.rendalix.repositories

import android.content.Context
import android.content.SharedPreferences
import com.rendalix.entities.PendingRequests
import com.rendalix.go.security.getEncryptedSharedPreferences
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class PendingRequestsLocalDataSource @Inject constructor(
    @ApplicationContext val context: Context, val gson: Gson
) {

    private val mutex = Mutex()

    private val userPrefs: SharedPreferences by lazy {
        context.getEncryptedSharedPreferences(
            USER_PREFS
        )
    }

    suspend fun getPendingRequests(): PendingRequests = withContext(Dispatchers.IO) {
        mutex.withLock {
            getPendingRequestsInternal()
        }
    }

    /**
     * An absent key gives null JSON, which Gson turns into null, hence the elvis fallback. Corrupt
     * JSON throws and falls back the same way.
     */
    private fun getPendingRequestsInternal(): PendingRequests {
        return try {
            gson.fromJson<PendingRequests>(
                userPrefs.getString(PREFS_PENDING_REQUESTS, null),
                PendingRequests::class.java
            ) ?: PendingRequests()
        } catch (t: Throwable) {
            Timber.e(t)
            PendingRequests()
        }
    }

    private fun savePendingRequestsInternal(requests: PendingRequests) {
        // apply() writes to disk asynchronously, so a failed write is not reported here.
        userPrefs.edit().putString(PREFS_PENDING_REQUESTS, gson.toJson(requests)).apply()
    }

    suspend fun update(update: (PendingRequests) -> PendingRequests) =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                savePendingRequestsInternal(update(getPendingRequestsInternal()))
            }
        }


    companion object {
        /**
         * Changing either key leaves previously stored requests unread.
         */
        private const val USER_PREFS: String = "user_prefs_3asdasdasdasdasd"
        private const val PREFS_PENDING_REQUESTS = "prefs_pending_requests_v2 asd"
    }
}
