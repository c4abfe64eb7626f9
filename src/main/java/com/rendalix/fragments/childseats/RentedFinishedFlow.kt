/*
 * Wraps any upstream flow so each collect re-subscribes it through RentedFinishedCollector, which
 * lets only RentedFinished events through.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RentedFinishedFlow(private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RentedFinishedCollector<Any?>(downstream = collector))
    }

}
