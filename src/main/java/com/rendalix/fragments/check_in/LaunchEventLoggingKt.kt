package com.rendalix.fragments.check_in

import kotlinx.coroutines.flow.Flow

// Returns the flow unchanged; event logging is not started here.
fun <T, F: Flow<T>> F.launchEventLogging(message: (T) -> String): F = also {
}

/**
 * Suspends until this flow completes, passing each value to MessageLogger.
 */
private suspend fun <T> Flow<T>.logEvents(message: (T) -> String) =
    collect(MessageLogger<T>(message))
