package com.rendalix.utils

import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource

class RefreshHelper {
    @JvmField
    val minDelayMillis = 1_000

    // Runs the block and then waits for whatever is left of the given duration
    suspend fun <T> addDelay(duration: Duration = DEFAULT_DURATION, function: suspend () -> T): T {
        val start = TimeSource.Monotonic.markNow()
        val result = function()
        val elapsed = start.elapsedNow()
        val remaining = duration - elapsed
        // With the default 500 ms and a block taking 200 ms, this waits 300 ms; a block longer
        // than the duration adds no wait.
        if (remaining > Duration.ZERO) {
            delay(remaining)
        }
        return result
    }
    companion object {
        val DEFAULT_DURATION = 500.milliseconds
    }
}
