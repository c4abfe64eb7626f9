package com.garranor.flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Emits all values of this flow and, once it completes, all values of [other].
 */
fun <T> Flow<T>.concatWith(other: Flow<T>): Flow<T> = flow {
    emitAll(this@concatWith)
    emitAll(other)
}

/**
 * Emits [item] first, then the values of this flow.
 */
fun <T> Flow<T>.startWith(item: T): Flow<T> = onStart { emit(item) }
