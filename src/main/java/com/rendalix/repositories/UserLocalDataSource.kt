/*
 * Stores the signed-in user's data in a Preferences DataStore named "user_data_store": the current
 * site id, the user id and the user as Gson JSON. Reads are Flows mapped from the store's data, so
 * collectors get a new value after each later write. Writes switch to the IO dispatcher and change
 * keys inside edit transactions. Setting the user id also sends it to Firebase Analytics and
 * Crashlytics, and setUser stores the id before the JSON.
 */
package com.rendalix.repositories

import android.content.Context
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.rendalix.LocalDataOwner
import com.rendalix.repositories.api.response.User
import com.rendalix.repositories.api.response.UserEntity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

// Creates a typed preferences key for the value types DataStore supports.
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> preferencesKey(name: String): Preferences.Key<T> {
    // The match is on the reified class, so any Set type gets a string-set key, and the cast at
    // the end depends on T fitting the chosen key.
    return when (T::class) {
        Int::class -> intPreferencesKey(name)
        Double::class -> doublePreferencesKey(name)
        String::class -> stringPreferencesKey(name)
        Boolean::class -> booleanPreferencesKey(name)
        Float::class -> floatPreferencesKey(name)
        Long::class -> longPreferencesKey(name)
        Set::class -> stringSetPreferencesKey(name)
        else -> throw IllegalArgumentException("Unsupported preferences key type: ${T::class}")
    } as Preferences.Key<T>
}

class UserLocalDataSource
@Inject
constructor(
    val gson: Gson,
    @ApplicationContext private val context: Context
) : LocalDataOwner {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // Lazy, so the DataStore file is not opened until the first read or write.
    val dataStore: DataStore<Preferences> by lazy { context.dataStore }

    override suspend fun clearLocalData() {
        withContext(dispatcher) {
            Timber.d("clearLocalData")
            // Removes every key in this store, including both ids and the user JSON.
            dataStore.edit { it.clear() }
        }
    }

    fun getCurrentSiteIdFlow(): Flow<Int?> {
        return dataStore.data.map { preferences ->
            preferences[SITE_ID_KEY]
        }
    }

    fun getCurrentUserId(): Flow<Int?> {
        Timber.d("getCurrentUserId")
        return dataStore.data.map { preferences ->
            preferences[USER_ID_KEY]
        }.onEach {
            Firebase.analytics.setUserProperty("user_id", it.toString())
            Firebase.crashlytics.setCustomKey("user_id", it.toString())
            Firebase.crashlytics.setUserId(it.toString())
            Firebase.analytics.setUserId(it.toString())
            Firebase.analytics.setDefaultEventParameters(bundleOf("user_id" to it))
        }
    }

    fun getUser(): Flow<UserEntity?> {
        Timber.d("getUser")
        return dataStore.data.map { preferences ->
            preferences[USER_ENTITY_KEY]?.let {
                // The JSON was written from a User but is read as a UserEntity, so Gson matches
                // fields only by their JSON names.
                gson.fromJson(it, UserEntity::class.java)
            }
        }
    }

    suspend fun setCurrentSiteId(id: Int?) {
        withContext(dispatcher) {
            Timber.d("setCurrentSiteId $id")
            dataStore.edit { preferences ->
                id?.let {
                    preferences[SITE_ID_KEY] = it
                } ?: run {
                    preferences.remove(SITE_ID_KEY)
                }
            }
        }
    }

    suspend fun setCurrentUserId(userId: Int?) = withContext(dispatcher) {
        Timber.d("setCurrentUserId $userId")
        // Firebase is updated before the edit, so it gets the new id even if the edit then throws.
        Firebase.analytics.setUserProperty("user_id", userId.toString())
        Firebase.crashlytics.setCustomKey("user_id", userId.toString())
        Firebase.crashlytics.setUserId(userId.toString())
        Firebase.analytics.setUserId(userId.toString())
        Firebase.analytics.setDefaultEventParameters(bundleOf("user_id" to userId))
        dataStore.edit { preferences ->
            userId?.let {
                preferences[USER_ID_KEY] = it
            } ?: run {
                preferences.remove(USER_ID_KEY)
            }
        }
    }

    suspend fun setUser(user: User) = withContext(dispatcher) {
        Timber.d("setUser $user")
        // The id and the JSON are saved in two separate edits, so a collector can see the new id
        // while getUser still emits the old user.
        setCurrentUserId(user.id)
        dataStore.edit { preferences ->
            preferences[USER_ENTITY_KEY] = gson.toJson(user, User::class.java)
        }
    }

    companion object {

        /**
         * Declared once at companion level, so every instance shares one DataStore for this file
         * name.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_data_store")

        /**
         * These strings are the stored key names, and renaming one leaves data saved under the old
         * name unread.
         */
        val USER_ENTITY_KEY = preferencesKey<String>("user_entity")
        val SITE_ID_KEY = preferencesKey<Int>("current_site_id")
        val USER_ID_KEY = preferencesKey<Int>("current_user_id")
    }
}
