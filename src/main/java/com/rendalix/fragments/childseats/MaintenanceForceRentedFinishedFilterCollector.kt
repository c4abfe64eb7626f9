/*
 * Sits between an upstream flow and a downstream collector of the same element type T; on each
 * match it suspends until the downstream returns, and it exposes that downstream as a public val.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceForceRentedFinishedFilterCollector<T> constructor(
    val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only MaintenanceForceRentedFinished events are forwarded; everything else is dropped.
        if (value is MaintenanceForceRentedViewModel.EventData.MaintenanceForceRentedFinished) {
            collector.emit(value)
        }
    }
}
