package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildSeatActionFragmentFilterFlow5 constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect runs upstream again with a fresh filtering collector, so no state is
        // shared.
        upstream.collect(
            ChildSeatActionFragmentFilterCollector5(
                collector = collector
            )
        )
    }
}
