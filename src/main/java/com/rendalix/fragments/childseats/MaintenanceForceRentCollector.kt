/*
 * Filters upstream events down to MaintenanceForceRent instances and hands them to a collector
 * typed Any?, so the parameter T only sets what this collector accepts.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceForceRentCollector <T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null and other event types are dropped silently; matching events are forwarded
        // unchanged.
        if (value is MaintenanceViewModel.EventData.MaintenanceForceRent) {
            downstream.emit(value)
        }
    }


}
