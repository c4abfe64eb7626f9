/*
 * Pipes the view model's client stock control states into a collector, with each state wrapped in
 * Result.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import kotlin.Result

class ClientStockControlStatesForwarder(
	private val viewModel: ChildSeatControlViewModel
) {
	/**
	 * Each item is a Result, so the collector must unwrap it to tell loaded stocks from failures.
	 */
	suspend fun collect(collector: FlowCollector<Result<List<ChildSeatStock>>>) =
		collector.emitAll(viewModel.getClientStockControlStates())
}
