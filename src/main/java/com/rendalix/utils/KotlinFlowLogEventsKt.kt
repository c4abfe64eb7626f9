/*
 * Flow operators that log each value at debug level through Timber, with the thread name and a
 * tag, and pass values through unchanged.
 */
package com.rendalix.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

public inline fun <T> Flow<T>.logEvents(
  crossinline msg: (T) -> String,
): Flow<T> = onEach { value ->
  val logMsg = msg(value)
  Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$logMsg value[@]=${value.toString()}")
}

/**
 * Here the tag is fixed, and msg's result is logged as the value; it defaults to toString().
 */
public inline fun <reified T> Flow<T>.logEvents(
  logMsgTag: String,
  crossinline msg: (T) -> String = { it.toString() },
): Flow<T> = onEach { value -> log(logMsgTag, msg(value)) }

public inline fun <T> log(logMsgTag: String, msg: T) {
  Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$logMsgTag value[@]=${msg.toString()}")
}
