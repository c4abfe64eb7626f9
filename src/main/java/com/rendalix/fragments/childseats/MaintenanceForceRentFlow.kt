/*
 * Wraps an upstream flow of any element type so its collectors receive only MaintenanceForceRent
 * events, routing upstream through MaintenanceForceRentCollector.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceForceRentFlow(private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Typed Any?, but emits only MaintenanceForceRented events; each collect restarts
        // upstream.
        upstream.collect(MaintenanceForceRentCollector<Any?>(downstream = collector))
    }

}
