/*
 * On failure, cancels the ongoing notification through the worker's application context.
 */
package com.rendalix

internal fun SynchronizationWorker.cancelNotificationOnFailure() {
    cancelOngoingNotification(applicationContext)
}
