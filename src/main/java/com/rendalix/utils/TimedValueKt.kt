/*
 * Logs a timed block's duration, thread name and message at debug level, then returns its value.
 */
package com.rendalix.utils

import kotlin.time.TimedValue
import timber.log.Timber

inline fun <T> TimedValue<T>.logAndGet(msg: String? = null): T {
    Timber.d(
        "[thread=${Thread.currentThread().name}] Measured block: duration=$duration, msg=$msg"
    )
    return value
}
