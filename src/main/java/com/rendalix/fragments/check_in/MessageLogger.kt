package com.rendalix.fragments.check_in

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MessageLogger<T>(val message: (T) -> String) : FlowCollector<T> {
    /**
     * A throwing message function never stops collection of later values.
     */
    override suspend fun emit(value: T) {
        // Failures while building or logging the message are ignored.
        runCatching {
            Timber.v(message(value))
        }
    }

}
