package com.rendalix.go.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey

// Falls back to plain shared preferences if the encrypted storage cannot be created.
fun Context.getEncryptedSharedPreferences(
    prefName: String,
    masterKey: MasterKey? = null,
    prefKeyEncryptionScheme: PrefKeyEncryptionScheme = PrefKeyEncryptionScheme.AES256_SIV,
    prefValueEncryptionScheme: PrefValueEncryptionScheme = PrefValueEncryptionScheme.AES256_GCM
): SharedPreferences = runCatching {
    // Any exception thrown here, the master key's included, is caught and logged through Log.wtf,
    // then the fallback is returned instead.
    EncryptedSharedPreferences.create(
        this,
        prefName,
        masterKey ?: MasterKey.Builder(this).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        prefKeyEncryptionScheme,
        prefValueEncryptionScheme
    )
}.onFailure {
    Log.wtf("Failed init encrypted storage", it)
}.getOrElse {
    // The fallback uses a separate, unencrypted file, so values written there are not visible
    // through the encrypted store.
    getSharedPreferences(prefName + "_fallback", Context.MODE_PRIVATE)
}
