/*
 * Orders each stock list with ChildSeatStockTimestampComparator before passing it on. sortedWith
 * returns a new list and is stable, so ties keep their upstream order.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock

import kotlinx.coroutines.flow.FlowCollector

class ChildSeatControlViewModelSpecialMap2Collector(
    private val downstream: FlowCollector<List<ChildSeatStock>>,
) : FlowCollector<List<ChildSeatStock>> {
    override suspend fun emit(value: List<ChildSeatStock>) {
        downstream.emit(value.sortedWith(ChildSeatStockTimestampComparator()))
    }
}
