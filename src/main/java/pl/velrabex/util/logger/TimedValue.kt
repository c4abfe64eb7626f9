/*
 * Logs how long a measured block took, along with the current thread name and an optional message.
 * It then returns the block's result, so the call can wrap a measured expression in place.
 */
package pl.velrabex.util.logger

import android.util.Log
import kotlin.time.TimedValue

fun <T> TimedValue<T>.logEndGet(priority: Int = Log.DEBUG, tag: String, msg: String?, logger: Logger): T {
    logger.log(
        priority = priority,
        tag = tag,
        msg = "[thread=${Thread.currentThread().name}] Measured block: duration=$duration, msg=$msg"
    )
    return value
}

/**
 * Without a logger argument, this always logs at debug priority through TimedValueLogger.
 */
fun <T> TimedValue<T>.logEndGet(tag: String, msg: String? = null): T {
    TimedValueLogger.log(
        priority = Log.DEBUG,
        tag = tag,
        msg = "[thread=${Thread.currentThread().name}] Measured block: duration=$duration, msg=$msg"
    )
    return value
}
