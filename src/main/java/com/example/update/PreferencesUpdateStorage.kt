/*
 * Keeps the last declined update in SharedPreferences and mirrors it into a StateFlow: loadData
 * reads both keys into declinedData at construction and again on every preference change, while
 * setDeclined only writes, leaving the registered listener to refresh the flow. close stops that
 * refresh.
 */
package com.example.update

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.example.update.UpdateStorage.DeclinedUpdateData

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Instant

class PreferencesUpdateStorage(
    private val sharedPreferences: SharedPreferences,
) : UpdateStorage {

    constructor(context: Context) : this(
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    )

    companion object {
        const val PACKAGE_NAME = "com.example.update"
        const val PREFERENCES_NAME = "$PACKAGE_NAME.preferences"
        const val KEY_DECLINED = "$PREFERENCES_NAME.declined"
        const val KEY_DECLINED_VERSION = "$PREFERENCES_NAME.declined_version"
    }

    private val _declinedData = MutableStateFlow<DeclinedUpdateData?>(null)
    override val declinedData: StateFlow<DeclinedUpdateData?> = _declinedData.asStateFlow()

    /**
     * Smaller intervals stall longer: 1 gives 7 days, 3 gives 2, and 0, negatives or anything
     * above 3 give 1 day.
     */
    override fun getStallDuration(promptInterval: Int): Duration {
        return when (promptInterval) {
            1 -> 7.days
            2 -> 5.days
            3 -> 2.days
            else -> 1.days
        }
    }

    /**
     * Reloads on any key change. Declared before init since Kotlin runs initializers in order, so
     * init never sees it unset.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        loadData()
    }

    init {
        // Loads before registering so the flow holds stored data from construction.
        loadData()
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    fun close() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    private fun loadData() {
        // -1 marks a value that was never stored
        val time = sharedPreferences
            .getLong(KEY_DECLINED, -1)
            .takeUnless { it == -1L }
            ?.let { Instant.fromEpochMilliseconds(it) }

        val version = sharedPreferences
            .getInt(KEY_DECLINED_VERSION, -1)
            .takeUnless { it == -1 }

        _declinedData.update {
            when {
                // Both keys must be stored; a value of -1 counts as missing, so either gap yields
                // null.
                time == null || version == null -> null

                else -> {
                    DeclinedUpdateData(
                        timestamp = time,
                        versionCode = version,
                    )
                }
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    override suspend fun setDeclined(declinedAt: Long, versionCode: Int) {
        sharedPreferences.edit()
            .putLong(KEY_DECLINED, declinedAt)
            .putInt(KEY_DECLINED_VERSION, versionCode)
            .commit()
    }
}
