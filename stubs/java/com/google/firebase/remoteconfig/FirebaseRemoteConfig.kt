// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which no registry serves
// here. Only the members the app calls: getInstance(), getString(key), fetchAndActivate() and the
// `configUpdates` flow (with ConfigUpdate.updatedKeys).
// The values a Remote Config project would publish are Java system properties, one per key:
// `rendalix.remoteConfig.<key>`, e.g. -Drendalix.remoteConfig.update_optional='{"buildNumber":300}'.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds the active parameter values in memory. A fetch reads the published values from the system
 * properties [PROPERTY_PREFIX]<key>; keys not published read as the library's defaults ("" for
 * strings).
 */
class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private val active = HashMap<String, String>()
    internal val updates = MutableSharedFlow<ConfigUpdate>(extraBufferCapacity = 16)

    /** Value of [key] in the active config, or "" when the key is not set. */
    fun getString(key: String): String = synchronized(lock) { active[key] } ?: DEFAULT_VALUE_FOR_STRING

    /**
     * Reads the published values and activates them. The task's result is true when the active config changed, as in
     * the library; listeners of [configUpdates] then get the changed keys.
     */
    fun fetchAndActivate(): Task<Boolean> {
        // The properties are read afresh on every call, where the library throttles fetches by its
        // minimum fetch interval, twelve hours by default.
        val fetched = System.getProperties().stringPropertyNames().filter { it.startsWith(PROPERTY_PREFIX) }
            .associate { it.removePrefix(PROPERTY_PREFIX) to System.getProperty(it) }
        val changedKeys = synchronized(lock) {
            val changed = (fetched.keys + active.keys).filterTo(HashSet()) { fetched[it] != active[it] }
            active.clear()
            active.putAll(fetched)
            changed
        }
        if (changedKeys.isNotEmpty()) {
            // Updates are emitted only here, after activation; the library's real-time listener
            // reports keys fetched from the server before they are activated.
            updates.tryEmit(ConfigUpdate(changedKeys))
        }
        return Tasks.forResult(changedKeys.isNotEmpty())
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        private const val PROPERTY_PREFIX = "rendalix.remoteConfig."

        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}

/** The keys whose values changed in an activation. */
class ConfigUpdate(val updatedKeys: Set<String>)

/** Emits a [ConfigUpdate] each time activated values change, like firebase-config's ktx `configUpdates`. */
val FirebaseRemoteConfig.configUpdates: Flow<ConfigUpdate>
    get() = updates.asSharedFlow()
