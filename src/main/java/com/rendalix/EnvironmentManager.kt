/*
 * Keeps the user's chosen region in a private SharedPreferences file and maps the stored title
 * back to one of the regions compiled into BuildConfig. The API URL is then built from that
 * region. Reads and writes run on the IO dispatcher and lock on the prefs object, so a region must
 * be saved before getApiUrl is called.
 */
package com.rendalix

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.SortedSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class EnvironmentManager @Inject constructor(
    @ApplicationContext private val context: Context,
) : PrefsOwner {
    private val prefs by lazy {
        context.getSharedPreferences("prefs_env", Context.MODE_PRIVATE)
    }
    val supportedRegions: SortedSet<SupportedRegion> =
        BuildConfig.SUPPORTED_REGIONS.toSortedSet()

    companion object {
        const val PREFS_CHOSEN_REGION = "PREFS_CHOSEN_REGION"
    }

    suspend fun selectRegion(region: SupportedRegion?) = withContext(Dispatchers.IO) {
        synchronized(prefs) {
            // A null region stores a null value, which removes the saved choice.
            prefs.edit().putString(PREFS_CHOSEN_REGION, region?.title).apply()
        }
    }

    /**
     * Throws IllegalArgumentException if no region is saved or if the saved title matches no
     * supported region.
     */
    suspend fun getApiUrl(): String =
        ApiEnv.Factory("com.rendalix.go")
            .build(
                requireNotNull(
                    getSavedRegion()
                )
            )
            .apiUrl

    suspend fun getSelectedRegion(): SupportedRegion? = getSavedRegion()

    suspend fun getSavedRegion(): SupportedRegion? = withContext(Dispatchers.IO) {
        synchronized(prefs) {
            val chosenRegion = prefs.getString(PREFS_CHOSEN_REGION, null)
            // Returns null when nothing is stored or when the stored title is not in
            // supportedRegions.
            supportedRegions.find { it.title == chosenRegion }
        }
    }

    override suspend fun clearLocalData() {
        synchronized(prefs) {
            clearLocalData(prefs)
        }
    }
}
