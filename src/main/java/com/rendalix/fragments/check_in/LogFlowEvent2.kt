/*
 * Emits one debug log entry for a single flow event.
 */
package com.rendalix.fragments.check_in

import timber.log.Timber

internal fun logFlowEvent2(tag: String, value: Any?) {
    // Includes the calling thread's name to show where it ran.
    Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$tag value[@]=${value.toString()}")
}
