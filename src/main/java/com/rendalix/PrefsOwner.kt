/*
 * Default wipe for shared preferences; apply writes the cleared state asynchronously.
 */
package com.rendalix

import android.content.SharedPreferences

interface PrefsOwner : LocalDataOwner {

    fun clearLocalData(prefs: SharedPreferences) {
        prefs.edit().clear().apply()
    }
}
