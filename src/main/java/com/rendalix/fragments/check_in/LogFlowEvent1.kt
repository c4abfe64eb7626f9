/*
 * Logs a flow event at Timber debug level.
 */
package com.rendalix.fragments.check_in

import timber.log.Timber

internal fun logFlowEvent1(tag: String, value: Any?) {
    // A null value prints as the text null.
    Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$tag value[@]=${value.toString()}")
}
