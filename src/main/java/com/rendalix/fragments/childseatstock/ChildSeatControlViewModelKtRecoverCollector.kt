/*
 * Collector behind recover: reports each failed Result to onFailure, then emits downstream.
 */
package com.rendalix.fragments.childseatstock

import kotlinx.coroutines.flow.FlowCollector

class ChildSeatControlViewModelKtRecoverCollector<T>(
    private val collector: FlowCollector<T>,
    private val defaultValue: T,
    private val onFailure: suspend (Throwable) -> Unit,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        value.exceptionOrNull()?.let { onFailure(it) }
        // A success holding null also becomes defaultValue without calling onFailure.
        collector.emit(value.getOrNull() ?: defaultValue)
    }
}
