package com.rendalix.utils

import kotlinx.coroutines.flow.Flow

/**
 * Emits errors to an error event stream.
 */
interface ErrorEmitter<T> {
    /**
     * Emit an error on the error event-bus
     * @param error: error to be emitted
     */
    suspend fun emitError(error: T)

    /**
     * Non-suspending version of [emitError]
     * @param error: error to be emitted
     */
    fun tryEmitError(error: T)

    /**
     * Event bus containing all emitted errors
     */
    val errorEvents: Flow<T>
}
