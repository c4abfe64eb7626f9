/*
 * Wraps a non-null upstream flow so collectors see only OnStockForceMaintenanceFinished events;
 * each collect runs upstream anew, and upstream errors reach the caller unchanged.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnStockForceMaintenanceFinishedFlow constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Only OnStockForceMaintenanceFinished events reach the collector; every other upstream
        // value is dropped.
        upstream.collect(
            OnStockForceMaintenanceFinishedCollector(
                collector = collector
            )
        )
    }
}
