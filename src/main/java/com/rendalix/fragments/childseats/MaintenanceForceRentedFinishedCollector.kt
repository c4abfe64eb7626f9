/*
 * Passes on only MaintenanceForceRentedFinished events to the downstream collector; nulls and all
 * other values fail the type check and are silently dropped.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceForceRentedFinishedCollector <T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is MaintenanceForceRentedViewModel.EventData.MaintenanceForceRentedFinished) {
            downstream.emit(value)
        }
    }


}
