package com.rendalix.utils

import com.garranor.flowext.ThrottleConfiguration
import com.garranor.flowext.throttleTime
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

/**
 * Creates a flow that mirrors the original flow but filters out values that are followed by newer values within the given [duration].
 * The latest value is then emitted. May emit new values both from the start and end of the timeout window.
 */
@ExperimentalCoroutinesApi
public fun <T> Flow<T>.throttleBounds(duration: Duration): Flow<T> =
  throttleTime(duration.inWholeMilliseconds, ThrottleConfiguration.LEADING_AND_TRAILING)

/**
 * Creates a flow that mirrors the original flow but filters out values that are followed by newer values within the given [duration].
 * The first value is then emitted. Only emits new values from the start of the timeout window.
 */
@ExperimentalCoroutinesApi
public fun <T> Flow<T>.throttleFirst(duration: Duration): Flow<T> =
  throttleTime(duration.inWholeMilliseconds, ThrottleConfiguration.LEADING)

/**
 * Creates a flow that mirrors the original flow but filters out values that are followed by newer values within the given [duration].
 * The latest value is then emitted. Only emits new values from the end of the timeout window.
 */
@ExperimentalCoroutinesApi
public fun <T> Flow<T>.throttleLast(duration: Duration): Flow<T> =
  throttleTime(duration.inWholeMilliseconds, ThrottleConfiguration.TRAILING)
