/*
 * Re-emits each upstream ChildSeatStock list through a sorting collector. Each call to collect
 * subscribes to source again, so nothing is cached or shared.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildSeatControlViewModelSpecialMap2(
    private val source: Flow<List<ChildSeatStock>>,
) : Flow<List<ChildSeatStock>> {
    override suspend fun collect(collector: FlowCollector<List<ChildSeatStock>>) {
        source.collect(ChildSeatControlViewModelSpecialMap2Collector(collector))
    }
}
