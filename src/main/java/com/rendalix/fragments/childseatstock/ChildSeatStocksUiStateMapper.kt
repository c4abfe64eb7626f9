/*
 * Groups a list of child seat stocks by need-check status for the UI by delegating to the
 * toUiState extension.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus
import com.rendalix.fragments.childseatstock.status.ChildSeatStockStatusTimed

object ChildSeatStocksUiStateMapper {
	/**
	 * The timestamp is passed to toUiState unchanged, and the result is returned directly.
	 */
	suspend operator fun invoke(
		list: List<ChildSeatStock>,
		timestamp: Long
	): Map<ChildSeatStockNeedCheckStatus, List<ChildSeatStockStatusTimed>> =
		list.toUiState(timestamp)
}
