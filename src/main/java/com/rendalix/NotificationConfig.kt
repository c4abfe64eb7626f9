package com.rendalix

/**
 * Being a data class, configs with equal id and channelId compare equal.
 */
internal data class NotificationConfig(
    val id: Int,
    val channelId: String
)
