/*
 * Wraps an upstream flow so that collectors get only CheckInService values; the filtering is set
 * up anew each time collect runs.
 */
package com.rendalix.fragments.add_new_vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddEditVehicleFilterFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            AddEditVehicleFilterCollector(
                collector
            )
        )
    }
}
