/*
 * Passes only OnStockFinished events to the downstream collector; nulls and any other values fail
 * the type check and are dropped.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.on_stock.OnStockViewModel
import kotlinx.coroutines.flow.FlowCollector

class OnStockFinishedCollector <T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is OnStockViewModel.EventData.OnStockFinished) {
            downstream.emit(value)
        }
    }


}
