/*
 * Emits the current wall-clock time, in epoch milliseconds, into a flow.
 */
package com.rendalix.fragments.childseatstock

import kotlinx.coroutines.flow.FlowCollector

object CurrentTimeCollector {
	suspend fun FlowCollector<Long>.emitCurrentTime() = emit(System.currentTimeMillis())
}
