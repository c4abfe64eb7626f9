/*
 * Exposes the view model's processResult as a callable object that takes a single ChildSeat.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.summary.ChildSeat

class ProcessResultFunction(
	private val viewModel: ChildSeatControlViewModel
) {
	suspend operator fun invoke(seat: ChildSeat) = viewModel.processResult(seat)
}
