/*
 * Chooses which update manager an activity gets. Both flags test the fixed string "prod", so isMdm
 * and isDev are false. The default is then GoogleUpdateManager unless a caller passes isCustomApp.
 */
package com.rendalix

import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred

import com.example.update.UpdateManager
import com.example.update.google.GoogleUpdateManager
import com.example.update.standalone.CustomAppUpdateManager

import java.util.Locale

import timber.log.Timber

@StabilityInferred(parameters = 1)
class UpdateManagerFactory {
    val isMdm = "prod".lowercase(Locale.ROOT).contains("mdm")
    val isDev = "prod".lowercase(Locale.ROOT).contains("dev")

    /**
     * Passing isCustomApp = true selects CustomAppUpdateManager whatever the flags hold.
     */
    fun create(activity: ComponentActivity, isCustomApp: Boolean = isMdm || isDev): UpdateManager {
        Timber.i("UpdateManagerFactory.create()")
        return when {
            isCustomApp -> CustomAppUpdateManager(activity)
            else -> GoogleUpdateManager(activity)
        }
    }
}
