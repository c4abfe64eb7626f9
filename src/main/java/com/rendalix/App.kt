/*
 * Application class that sets up process-wide services and ties background sync to connectivity.
 * Hilt injects the worker factory, the named OkHttpClient provider and the sync manager during
 * super.onCreate. onCreate then installs, in order, crash reporting, date-time support, logging
 * trees, the lifecycle and network loggers, the online-triggered sync and the notification
 * channel. CameraX, WorkManager and Coil read their configuration from this class through the
 * provider interfaces it implements.
 */
package com.rendalix

import android.app.Application
import android.net.ConnectivityManager
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.core.content.getSystemService
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.rendalix.sync.util.ConnectivityManagerNetworkMonitor
import com.rendalix.sync.util.SyncManagerImpl
import com.rendalix.utils.CrashReportingTree
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import okhttp3.OkHttpClient
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App(), CameraXConfig.Provider, Configuration.Provider, ImageLoaderFactory {
    companion object {
        const val CHANNEL_ID = "notifications_channel_id"
    }

    @Inject lateinit var hiltWorkerFactory: HiltWorkerFactory

    /**
     * Wrapped in a Provider so the client is only obtained when Coil's call factory is first
     * needed.
     */
    @Inject @Named("base") lateinit var okHttpClient: Provider<OkHttpClient>

    @Inject lateinit var syncManager: SyncManagerImpl

    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    /**
     * A new configuration is built on each read, and it uses the Hilt factory so workers can
     * receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(hiltWorkerFactory).build()

    /**
     * At most 8 bitmaps are decoded at once, and failed loads show the image_failed drawable.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(context = this)
            .crossfade(enable = true)
            .callFactory(okHttpClient::get)
            .bitmapFactoryMaxParallelism(maxParallelism = 8)
            .error(R.drawable.image_failed)
            .build()

    override fun onCreate() {
        // This must run first because Hilt performs field injection here, and later steps such as
        // the sync monitor read syncManager.
        super.onCreate()
        CrashlyticsHelper.installIn(this)
        AndroidThreeTen.init(this)
        initTimber()
        initNetworkStatusLogger()
        initForegroundStatusLogger()
        initActivityLifecycleLogger()
        initConnectivityManagerNetworkMonitor()
        addNotificationChannels(this)
    }

    fun initActivityLifecycleLogger() {
        if (isDevEnvironment()) {
            registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        }
    }

    fun initAppComponents() {
        initConnectivityManagerNetworkMonitor()
    }

    // Requests a sync each time the device comes back online.
    fun initConnectivityManagerNetworkMonitor() {
        ProcessLifecycleOwner.get().lifecycle.launchOnLifecycleState {
            // Debounce passes a value only after 1000 ms without change, so going online and then
            // offline within a second emits just false, which the filter drops. collectLatest
            // cancels an unfinished requestSync when a newer true arrives.
            ConnectivityManagerNetworkMonitor(context = this@App)
                .isOnline
                .debounce(1000)
                .filter { it }
                .collectLatest { syncManager.requestSync() }
        }
    }

    fun initForegroundStatusLogger() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    Timber.i("isInForeground = true")
                }

                override fun onStop(owner: LifecycleOwner) {
                    Timber.i("isInForeground = false")
                    // Queued crash reports are sent whenever the whole process moves to the
                    // background.
                    Firebase.crashlytics.sendUnsentReports()
                }
            },
        )
    }

    fun initNetworkStatusLogger() {
        getSystemService<ConnectivityManager>()?.registerDefaultNetworkCallback(
            DebugLogNetworkCallback(),
        )
    }

    fun initTimber() {
        // The debug tree is always planted, and only the crash tree's constructor arguments differ
        // by flavor.
        Timber.plant(Timber.DebugTree())
        if (isDevEnvironment()) {
            Timber.plant(CrashReportingTree(Log.WARN, Log.INFO))
        } else {
            Timber.plant(CrashReportingTree())
        }
    }
}
