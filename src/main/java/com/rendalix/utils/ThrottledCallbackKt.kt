package com.rendalix.utils

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlin.time.Duration

const val THROTTLE_DURATION_MILLIS = 300L

/**
 * Returns a throttled version of action for Composable context
 */
@Composable
fun rememberThrottledCallback(
    action: () -> Unit
): () -> Unit = rememberThrottledCallback(THROTTLE_DURATION_MILLIS, action)

/**
 * Returns a throttled version of action for Composable context
 */
@Composable
fun rememberThrottledCallback(
    durationMillis: Long = THROTTLE_DURATION_MILLIS,
    action: () -> Unit
): () -> Unit {
    // Starts at the current time so the first call runs; remember keeps the window across
    // recompositions.
    val nextAvailableTimestamp = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    // Lets the lambda below call the latest action without being recreated.
    val currentAction = rememberUpdatedState(action)

    return remember {
        {
            val now = SystemClock.elapsedRealtime()
            if (nextAvailableTimestamp.longValue <= now) {
                // With 300 ms, a call at 1000 runs and calls before 1300 are dropped.
                nextAvailableTimestamp.longValue = now + durationMillis
                currentAction.value()
            }
        }
    }
}

/**
 * Returns a non-composable throttled version of action. Should only be used in non-Compose
 * context
 */
fun throttledCallback(
    action: () -> Unit
): () -> Unit = throttledCallback(THROTTLE_DURATION_MILLIS, action)

/**
 * Returns a non-composable throttled version of action. Should only be used in non-Compose
 * context
 */
fun throttledCallback(
    durationMillis: Long,
    action: () -> Unit
): () -> Unit {
    // Each returned lambda captures its own timestamp, so separate callbacks throttle
    // independently.
    var nextAvailableTimestamp = SystemClock.elapsedRealtime()

    return {
        val now = SystemClock.elapsedRealtime()
        if (nextAvailableTimestamp <= now) {
            nextAvailableTimestamp = now + durationMillis
            action()
        }
    }
}

/**
 * Returns a non-composable throttled version of action. Should only be used in non-Compose
 * context
 */
fun throttledCallback(
    duration: Duration,
    action: () -> Unit
): () -> Unit = throttledCallback(duration.inWholeMilliseconds, action)
