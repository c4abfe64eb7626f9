/*
 * Filters a stream of mixed events down to in-warehouse completion events, passing each match on
 * as it arrives and suspending until the downstream collector returns.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only InWarehouseFinished events; null and other values are dropped.
 */
class InWarehouseFinishedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is InWarehouseViewModel.EventData.InWarehouseFinished) {
            downstream.emit(value)
        }
    }
}
