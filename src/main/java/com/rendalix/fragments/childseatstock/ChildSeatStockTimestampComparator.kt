/*
 * Orders child seat stock entries by timestampMillis in ascending order, so a sort puts the oldest
 * first.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock

class ChildSeatStockTimestampComparator : Comparator<ChildSeatStock> {
	override fun compare(o1: ChildSeatStock, o2: ChildSeatStock) = compareValues(o1.timestampMillis, o2.timestampMillis)
}
