/*
 * Pairs a child seat stock with an optional elapsed duration and derives an id and a check status
 * from them.
 */
package com.rendalix.fragments.childseatstock.status

import kotlin.time.Duration

data class ChildSeatStockStatusTimed(
    val childSeatStock: ChildSeatStock,
    val occurredAgo: Duration?,
) {
    val id: Int = childSeatStock.id
    /**
     * Computed once at construction, and a null occurredAgo is passed straight to fromDuration.
     */
    val needCheckStatus: ChildSeatStockNeedCheckStatus = ChildSeatStockNeedCheckStatus.fromDuration(occurredAgo)
}
