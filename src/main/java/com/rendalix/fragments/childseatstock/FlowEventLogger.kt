/*
 * Writes a debug log line that names the current thread, a tag and the flow value.
 */
package com.rendalix.fragments.childseatstock

import timber.log.Timber

object FlowEventLogger {
	suspend fun log(
		tag: String,
		value: Any?
	) = Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$tag value[@]=$value")
}
