// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which no registry serves
// here. Only the members the app calls: getInstance(), getString(key), fetchAndActivate() and the
// `configUpdates` flow (with ConfigUpdate.updatedKeys).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds fetched and active parameter values in memory. The stand-in has no Remote Config backend,
 * so a fetch brings no new values: fetchAndActivate() activates what was fetched (nothing) and
 * completes with false, and keys that were never set read as the library's defaults ("" for strings).
 */
class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()
    internal val updates = MutableSharedFlow<ConfigUpdate>(extraBufferCapacity = 16)

    /** Value of [key] in the active config, or "" when the key is not set. */
    fun getString(key: String): String = synchronized(lock) { active[key] } ?: DEFAULT_VALUE_FOR_STRING

    /**
     * Activates the fetched values. The task's result is true when the active config changed, as in
     * the library; listeners of [configUpdates] then get the changed keys.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val changedKeys = synchronized(lock) {
            val changed = (fetched.keys + active.keys).filterTo(HashSet()) { fetched[it] != active[it] }
            active.clear()
            active.putAll(fetched)
            changed
        }
        if (changedKeys.isNotEmpty()) {
            updates.tryEmit(ConfigUpdate(changedKeys))
        }
        return Tasks.forResult(changedKeys.isNotEmpty())
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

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
