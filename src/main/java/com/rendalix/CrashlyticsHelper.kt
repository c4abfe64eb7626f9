/*
 * Tags Crashlytics crash reports with device details and foreground state. installIn sets a fixed
 * batch of custom keys once, then adds a process-lifecycle observer that flips isInForeground
 * whenever the app's first activity starts or its last one stops. Each call adds another observer.
 */
package com.rendalix

import android.app.Application
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys

object CrashlyticsHelper {
    fun installIn(ctx: Application) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKeys {
                key("abi", DeviceData.abi)
                // Falls back to a placeholder constant when no locale is returned, so the key is
                // always set.
                key("locale", DeviceData.getLocale(ctx)?.displayName ?: DeviceData.KEY_DATA_NOT_AVAILABLE)
                key("installSource", DeviceData.getInstallSource(ctx))
                key("isGooglePlayServicesAvailable", DeviceData.isGooglePlayServicesAvailable(ctx))
                key("googleApkVersion", DeviceData.getGoogleApkVersion(ctx))
                key("googleClientVersion", DeviceData.getGoogleClientVersion(ctx))
                key("density", DeviceData.getDensity(ctx))
                key("densityDpi", DeviceData.getDensityDpi(ctx))
                key("SDK_INT", Build.VERSION.SDK_INT)
            }
        }

        // ProcessLifecycleOwner delays onStop after the last activity stops, so a quick
        // configuration change does not flip the flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                FirebaseCrashlytics.getInstance().setCustomKey("isInForeground", true)
            }

            override fun onStop(owner: LifecycleOwner) {
                FirebaseCrashlytics.getInstance().setCustomKey("isInForeground", false)
            }
        })
    }
}
