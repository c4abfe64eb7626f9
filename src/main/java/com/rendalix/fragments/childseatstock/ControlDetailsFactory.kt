/*
 * Builds ControlDetails from the borrowed and controlled child seat lists, passing them in that
 * order.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.summary.ChildSeat
import com.rendalix.fragments.childseatstock.summary.ControlDetails

object ControlDetailsFactory {
	/**
	 * Marked suspend although it does no asynchronous work itself, and both lists are passed
	 * through as given.
	 */
	suspend operator fun invoke(
		borrowedChildSeats: List<ChildSeat>,
		controlledChildSeats: List<ChildSeat>
	) =
		ControlDetails(
			borrowedChildSeats,
			controlledChildSeats
		)
}
