/*
 * Filters upstream values of type T, forwarding only OnStockForceMaintain events to the wrapped
 * collector and suspending until it has handled each one.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.on_stock.OnStockViewModel
import kotlinx.coroutines.flow.FlowCollector

class OnStockForceMaintainCollector<T> constructor(
    val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null upstream values fail the is-check and are dropped like any other non-match.
        if (value is OnStockViewModel.EventData.OnStockForceMaintain) {
            collector.emit(value)
        }
    }
}
