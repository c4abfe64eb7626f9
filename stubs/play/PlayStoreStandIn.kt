// Stand-in for the Play Store, which the app's in-app update check asks through Play's app-update
// library (AppUpdateManagerFactory.create in GoogleUpdateManager): a Robolectric shadow of that
// factory that hands out Play's own FakeAppUpdateManager. Play offers no update, as for an app that
// is up to date, unless a test calls [PlayStoreStandIn.offerUpdate] before the app starts; the test
// host (HostRunner) installs the shadow for every test and withdraws the offer before each.
package com.rendalix.stubs.play

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(AppUpdateManagerFactory::class)
class PlayStoreStandIn {
    companion object {
        private var offer: Pair<Int, Int>? = null

        /** Play offers [versionCode] at [priority] (0-5) to each app started afterwards; versionCode 0 offers none. */
        @JvmStatic
        fun offerUpdate(versionCode: Int, priority: Int) {
            offer = (versionCode to priority).takeIf { versionCode > 0 }
        }

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply {
            // Unlike Play's own manager, FakeAppUpdateManager only reports this offer; a download
            // or install happens only as the test drives the fake.
            offer?.let { (versionCode, priority) -> setUpdateAvailable(versionCode); setUpdatePriority(priority) }
        }
    }
}
