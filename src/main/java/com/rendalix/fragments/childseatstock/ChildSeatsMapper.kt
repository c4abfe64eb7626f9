/*
 * Adapts a flow of nullable client child seat payloads into a flow of ChildSeat lists by wrapping
 * a downstream collector.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.data.ClientChildSeatsPojo
import com.rendalix.fragments.childseatstock.summary.ChildSeat

import kotlinx.coroutines.flow.FlowCollector

class ChildSeatsMapper(
	private val collector: FlowCollector<List<ChildSeat>>
) : FlowCollector<ClientChildSeatsPojo?> {

	/**
	 * A null payload or a null childSeats list emits an empty list instead of being skipped, so
	 * each upstream emission yields one downstream value.
	 */
	override suspend fun emit(value: ClientChildSeatsPojo?) =
		collector.emit((value?.childSeats?.map(::ChildSeat) ?: emptyList()))
}
