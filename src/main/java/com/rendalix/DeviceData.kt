/*
 * Read-only device and install queries: CPU ABI, Play services status and versions, installer
 * package, locale, screen density and night mode. Unreadable values come back as the not_available
 * key or strings starting with it, not as exceptions.
 */
package com.rendalix

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale

object DeviceData {
    val KEY_DATA_NOT_AVAILABLE = "not_available"
    /**
     * The first SUPPORTED_ABIS entry is the preferred one, and the fallback covers an empty array.
     */
    val abi: String
        get() = Build.SUPPORTED_ABIS.getOrNull(0) ?: KEY_DATA_NOT_AVAILABLE

    /**
     * This is true only for SUCCESS, so a missing or outdated install gives false.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS

    fun getGoogleClientVersion(context: Context): Int =
        GoogleApiAvailability.getInstance().getClientVersion(context)

    fun getGoogleApkVersion(context: Context): Int =
        GoogleApiAvailability.getInstance().getApkVersion(context)

    /**
     * getInstallSourceInfo needs API 30. An older SDK, a null initiating package or any thrown
     * error each yields the prefix plus its reason, e.g. "not_available: null".
     */
    fun getInstallSource(context: Context): String =
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                context.packageManager
                    .getInstallSourceInfo(context.packageName)
                    .initiatingPackageName ?: "$KEY_DATA_NOT_AVAILABLE: null"
            } catch (t: Throwable) {
                "$KEY_DATA_NOT_AVAILABLE: error"
            }
        } else {
            "$KEY_DATA_NOT_AVAILABLE: SDK_INT<30"
        }

    @SuppressLint("ObsoleteSdkInt")
    fun getLocale(context: Context): Locale? =
        ConfigurationCompat.getLocales(context.resources.configuration).get(0)

    /**
     * densityDpi is dots per inch, while density is the scale factor, e.g. 2.0 at 320 dpi.
     */
    fun getDensityDpi(context: Context) = context.resources.displayMetrics.densityDpi
    fun getDensity(context: Context) = context.resources.displayMetrics.density

    /**
     * This reports whether night mode is active, and it is always false below API 30.
     */
    fun getConfiguration(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 30)
            return context.resources.configuration.isNightModeActive

        return false
    }

}
