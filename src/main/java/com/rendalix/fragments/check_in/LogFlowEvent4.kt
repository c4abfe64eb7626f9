/*
 * Debug-logs a tagged flow event along with its thread.
 */
package com.rendalix.fragments.check_in

import timber.log.Timber

internal fun logFlowEvent4(tag: String, value: Any?) {
    // Nothing is printed unless a Timber tree is planted.
    Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$tag value[@]=${value.toString()}")
}
