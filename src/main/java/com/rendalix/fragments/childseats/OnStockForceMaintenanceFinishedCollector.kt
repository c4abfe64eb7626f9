/*
 * Lets only OnStockForceMaintenanceFinished events through to the wrapped collector; the check is
 * a runtime type test, so T can be any type, including a nullable one.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel
import kotlinx.coroutines.flow.FlowCollector

class OnStockForceMaintenanceFinishedCollector<T> constructor(
    val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that don't match are dropped silently; a match suspends until the downstream
        // collector finishes with it.
        if (value is OnStockForceMaintenanceViewModel.EventData.OnStockForceMaintenanceFinished) {
            collector.emit(value)
        }
    }
}
