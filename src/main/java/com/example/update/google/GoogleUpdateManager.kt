package com.example.update.google

/**
 * Internal so other files in this module can share one log tag.
 */
internal const val TAG = "GoogleUpdateManager"
