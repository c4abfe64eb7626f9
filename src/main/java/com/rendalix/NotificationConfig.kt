package com.rendalix

/**
 * Being a data class, configs with equal id and channelId compare equal.
 */
data class NotificationConfig(
    val id: Int,
    val channelId: String
)

/** Group and category of the per-request notifications that the sync posts. */
const val NOTIFICATION_GROUP_NOTIFICATIONS = "notifications_group"
const val NOTIFICATION_CATEGORY_NOTIFICATIONS = androidx.core.app.NotificationCompat.CATEGORY_STATUS
