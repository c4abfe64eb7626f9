/*
 * Exposes the app-update state as a flow backed by Firebase Remote Config. When the flow is
 * collected, onStart fetches and activates the config and emits one parsed state. After that, each
 * config update that touches either update key triggers a fresh parse, and mapLatest drops any
 * unfinished parse when a newer update arrives. Any error in the flow is logged, and the flow then
 * emits None and completes.
 */
package com.example.config.update

import android.util.Log
import com.example.update.UpdateConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.configUpdates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

class UpdateRemoteConfiguration(
    private val currentVersionCode: Long
): UpdateConfiguration{

    companion object {
        const val TAG = "UpdateRemoteConfiguration"
        const val key_force = "update_force"
        const val key_flexible = "update_optional"
    }
    private val remoteConfig: FirebaseRemoteConfig

    override val state: Flow<UpdateConfiguration.State>

    init {
        Log.i(TAG, "init")
        remoteConfig = FirebaseRemoteConfig.getInstance()

        state = remoteConfig.configUpdates
            .filter {
                // Config updates that change neither update key are ignored, so changes to
                // unrelated keys cause no reparse.
                it.updatedKeys.containsAnyOf(key_force, key_flexible)
            }
            .mapLatest {
                getAndParseConfig()
            }
            .onStart {
                remoteConfig.fetchAndActivate().await()
                emit(getAndParseConfig())
            }
            .catch {
                Log.e(TAG, "Error fetching remote config", it)
                emit(UpdateConfiguration.State.None)
            }

    }
    /**
     * Reads both JSON strings, builds a forced and an optional candidate, and returns the first
     * whose buildNumber exceeds the installed version code, or None otherwise.
     */
    fun getAndParseConfig(): UpdateConfiguration.State {
        Log.d(TAG, "getAndParseConfig")
        return try {
            val forceConfigJson = remoteConfig.getString(key_force)
            Log.d(TAG, "getAndParseConfig: forceConfigJson=$forceConfigJson")
            val forceConfig = JSONObject(forceConfigJson)
            // A missing or non-integer promptInterval falls back to 1; a missing lockApp defaults
            // to true here and to false for the optional entry.
            val forceUpdate = UpdateConfiguration.State.Available(
                force = true,
                versionCode = forceConfig.getInt(BUILD_NUMBER),
                promptInterval = runCatching { forceConfig.getInt(PROMPT_INTERVAL) }.getOrDefault(1),
                lockApp = runCatching { forceConfig.getBoolean(LOCK_APP) }.getOrDefault(true)
            )

            val optionalConfig = remoteConfig.getString(key_flexible)
            Log.d(TAG, "getAndParseConfig: optionalConfigJson=$optionalConfig")
            val optionalUpdate = JSONObject(optionalConfig).let {
                UpdateConfiguration.State.Available(
                    force = false,
                    versionCode = it.getInt(BUILD_NUMBER),
                    promptInterval = runCatching { it.getInt(PROMPT_INTERVAL) }.getOrDefault(1),
                    lockApp = runCatching { it.getBoolean(LOCK_APP) }.getOrDefault(false)
                )
            }

            when {
                // The forced entry takes precedence: with current 40, force 42 and optional 45,
                // the forced entry is returned; with force 38 and optional 45, the optional entry
                // is returned.
                forceUpdate.versionCode > currentVersionCode -> forceUpdate
                optionalUpdate.versionCode > currentVersionCode -> optionalUpdate
                else -> UpdateConfiguration.State.None
            }

        } catch (e: Exception) {
            // Malformed JSON in either key, or a missing buildNumber in either one, makes the
            // whole result None.
            e.printStackTrace()
            UpdateConfiguration.State.None
        }
    }



}
