/*
 * On success, cancels the ongoing notification through the worker's application context.
 */
package com.rendalix

internal fun SynchronizationWorker.cancelNotificationOnSuccess() {
    cancelOngoingNotification(applicationContext)
}
