/*
 * Presents an upstream flow of any element type as an Any? flow that yields only
 * InWarehouseFinished events, by wrapping each downstream collector in
 * InWarehouseFinishedCollector.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call starts its own upstream collection; collectors share nothing.
 */
class InWarehouseFinishedFlow(private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InWarehouseFinishedCollector(downstream = collector))
    }

}
