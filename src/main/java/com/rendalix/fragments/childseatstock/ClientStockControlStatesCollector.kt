/*
 * Streams a site's client stock control states from the view model's repository into a given
 * collector.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.test.Site

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ClientStockControlStatesCollector(
	private val viewModel: ChildSeatControlViewModel
) {
	/**
	 * emitAll collects the repository flow until it completes, so this call suspends for as long
	 * as that flow runs.
	 */
	suspend fun collect(
		collector: FlowCollector<Any?>,
		site: Site
	) = collector.emitAll(viewModel.childseatRepository.getClientStockControlStates(site.id))
}
