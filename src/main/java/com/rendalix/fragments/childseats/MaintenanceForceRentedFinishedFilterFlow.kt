/*
 * Turns a flow of mixed non-null events into one that yields only MaintenanceForceRentedFinished
 * values; upstream completion and errors reach the caller unchanged.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceForceRentedFinishedFilterFlow constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect runs upstream again with a fresh filtering collector, so no state is
        // shared.
        upstream.collect(
            MaintenanceForceRentedFinishedFilterCollector(
                collector = collector
            )
        )
    }
}
