/*
 * Records a flow event through Timber at debug priority.
 */
package com.rendalix.fragments.check_in

import timber.log.Timber

internal fun logFlowEvent3(tag: String, value: Any?) {
    // A null value is rendered as null rather than throwing.
    Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=$tag value[@]=${value.toString()}")
}
