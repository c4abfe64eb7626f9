/*
 * Writes a Timber debug message describing one flow event.
 */
package com.rendalix.fragments.check_in

import timber.log.Timber

internal fun logFlowEvent5(tag: String, value: Any?) {
    // The tag and value follow the calling thread's name.
    Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$tag value[@]=${value.toString()}")
}
