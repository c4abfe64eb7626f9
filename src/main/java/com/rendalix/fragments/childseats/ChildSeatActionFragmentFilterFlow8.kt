package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildSeatActionFragmentFilterFlow8 constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // ChildSeatActionFragmentFilterCollector8 forwards only OnStockForceMaintain events
        // downstream.
        upstream.collect(
            ChildSeatActionFragmentFilterCollector8(
                collector = collector
            )
        )
    }
}
