/*
 * Compares on-stock and scanned seats as sets, and each result is computed lazily on first read.
 */
package com.rendalix.fragments.childseatstock.summary

class ControlDetails(
    val onStock: List<ChildSeat>,
    val scanned: List<ChildSeat>
) {
    val intersectSeats: Set<ChildSeat> by lazy { scanned.intersect(onStock.toSet()) }
    val overStockSeats: Set<ChildSeat> by lazy { scanned.toSet() - intersectSeats }
    val missingStockSeats: Set<ChildSeat> by lazy { onStock.toSet() - intersectSeats }
    /**
     * Duplicates in either list are ignored.
     */
    val isStockInOrder: Boolean by lazy { overStockSeats.isEmpty() && missingStockSeats.isEmpty() }
}
