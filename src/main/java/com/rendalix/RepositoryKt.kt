/*
 * Helpers that run repository work on a coroutine context, IO by default.
 */
package com.rendalix

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> Repository.networkCall(context: CoroutineContext = Dispatchers.IO, func: suspend () -> T): T {
    return withContext(context) {
        func()
    }
}

/**
 * Like networkCall, but every Throwable from func, cancellation included, becomes a failed Result
 * instead of being thrown.
 */
suspend fun <T> Repository.apiCall(context: CoroutineContext = Dispatchers.IO, func: suspend () -> T): Result<T> {
    return networkCall(context) {
        try {
            Result.success(func())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
