/*
 * Forwards only RentedForceMaintenanceFinished events from upstream to the wrapped collector,
 * suspending on each until the downstream returns; null and all other values are dropped.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel
import kotlinx.coroutines.flow.FlowCollector

class RentedForceMaintenanceFinishedCollector<T> constructor(
    val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The type check ignores T, so any upstream type compiles; only instances of this event
        // pass.
        if (value is RentedForceMaintenanceViewModel.EventData.RentedForceMaintenanceFinished) {
            collector.emit(value)
        }
    }
}
