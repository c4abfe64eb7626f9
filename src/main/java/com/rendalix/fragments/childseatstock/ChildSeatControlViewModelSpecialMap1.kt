/*
 * Turns a flow of nullable ClientChildSeatsPojo values into a flow of ChildSeat lists. Each
 * collection subscribes to source again, and every upstream value goes to a ChildSeatsMapper
 * wrapping the downstream collector.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.data.ClientChildSeatsPojo
import com.rendalix.fragments.childseatstock.summary.ChildSeat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildSeatControlViewModelSpecialMap1(
    private val source: Flow<ClientChildSeatsPojo?>,
) : Flow<List<ChildSeat>> {
    override suspend fun collect(collector: FlowCollector<List<ChildSeat>>) {
        source.collect(ChildSeatsMapper(collector))
    }
}
