/*
 * Narrows a non-null upstream flow to RentedForceMaintenanceFinished events by routing each
 * collection through a new RentedForceMaintenanceFinishedCollector, so every collector starts a
 * separate upstream run.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RentedForceMaintenanceFinishedFlow constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Upstream completion and failure pass straight through; only
        // RentedForceMaintenanceFinished values are forwarded.
        upstream.collect(
            RentedForceMaintenanceFinishedCollector(
                collector = collector
            )
        )
    }
}
