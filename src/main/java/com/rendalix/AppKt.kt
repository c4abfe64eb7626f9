/*
 * Helpers that detect the build flavor and register the app's default-importance notification
 * channel under App.CHANNEL_ID.
 */
package com.rendalix

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import java.util.Locale

/**
 * The root locale keeps lowercasing stable across device languages, so a flavor such as
 * "DevStaging" becomes "devstaging" and matches.
 */
fun isDevEnvironment(): Boolean = BuildConfig.FLAVOR.lowercase(locale = Locale.ROOT).contains("dev")

fun addNotificationChannels(context: Context) {
    val name = context.getString(R.string.notifications)
    val descriptionText = context.getString(R.string.main_channel_notifications)
    val notificationChannel =
        NotificationChannel(
            App.CHANNEL_ID,
            name,
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = descriptionText
        }
    val notificationManager: NotificationManager? =
        context.getSystemService(NotificationManager::class.java)
    notificationManager?.createNotificationChannel(notificationChannel)
}
