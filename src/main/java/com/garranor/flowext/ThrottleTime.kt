package com.garranor.flowext

import com.garranor.flowext.utils.Symbol
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val NO_VALUE = Symbol("NO_VALUE")

/**
 * Emits a value, then ignores values for [timeMillis] ms, repeating; [throttleConfiguration] says
 * whether the first or the last value of each window is emitted (or both).
 */
fun <T> Flow<T>.throttleTime(
    timeMillis: Long,
    throttleConfiguration: ThrottleConfiguration = ThrottleConfiguration.LEADING,
): Flow<T> = throttleTime(timeMillis.milliseconds, throttleConfiguration)

/**
 * Emits a value, then ignores values for [duration], repeating; [throttleConfiguration] says
 * whether the first or the last value of each window is emitted (or both).
 */
fun <T> Flow<T>.throttleTime(
    duration: Duration,
    throttleConfiguration: ThrottleConfiguration = ThrottleConfiguration.LEADING,
): Flow<T> = throttleTime(throttleConfiguration) { duration }

/**
 * Throttles with a window whose length [durationSelector] picks from the value that opens it.
 * With trailing emission, a value still pending when the upstream completes is emitted at once.
 */
fun <T> Flow<T>.throttleTime(
    throttleConfiguration: ThrottleConfiguration = ThrottleConfiguration.LEADING,
    durationSelector: (value: T) -> Duration,
): Flow<T> = channelFlow {
    val leading = throttleConfiguration.isLeading
    val trailing = throttleConfiguration.isTrailing
    val lock = Mutex()
    var window: Job? = null
    var trailingValue: Any? = NO_VALUE

    // Called with the lock held: opens a window for value; when it ends, a pending trailing value
    // is emitted and opens the next window.
    fun openWindow(value: T) {
        val length = durationSelector(value)
        window = launch {
            delay(length)
            lock.withLock {
                window = null
                if (trailing && trailingValue !== NO_VALUE) {
                    @Suppress("UNCHECKED_CAST")
                    val next = trailingValue as T
                    trailingValue = NO_VALUE
                    send(next)
                    openWindow(next)
                }
            }
        }
    }

    collect { value ->
        lock.withLock {
            if (window == null) {
                if (leading) {
                    send(value)
                } else {
                    trailingValue = value
                }
                openWindow(value)
            } else if (trailing) {
                trailingValue = value
            }
        }
    }

    lock.withLock {
        window?.cancel()
        window = null
        if (trailing && trailingValue !== NO_VALUE) {
            @Suppress("UNCHECKED_CAST")
            send(trailingValue as T)
            trailingValue = NO_VALUE
        }
    }
}
