/*
 * Acts as the per-value filter inside AddEditVehicleFilterFlow and wraps the caller's collector.
 */
package com.rendalix.fragments.add_new_vehicle

import com.rendalix.fragments.scan_result.ScanResultData
import kotlinx.coroutines.flow.FlowCollector

// Passes on only CheckInService values.
class AddEditVehicleFilterCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and values of any other type fail this check and are dropped without notice.
        if (value is ScanResultData.CheckInService) {
            downstream.emit(value)
        }
    }
}
