/*
 * Narrows a flow of non-null events to OnStockForceMaintain values; each collect call starts a
 * separate upstream collection that owns its own filtering collector.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnStockForceMaintainFlow constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // OnStockForceMaintainCollector forwards only OnStockForceMaintain events
        // downstream.
        upstream.collect(
            OnStockForceMaintainCollector(
                collector = collector
            )
        )
    }
}
