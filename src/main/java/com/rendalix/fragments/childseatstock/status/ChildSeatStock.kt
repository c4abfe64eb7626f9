/*
 * Holds one child seat type with its counts on stock, rented and in maintenance.
 */
package com.rendalix.fragments.childseatstock.status

data class ChildSeatStock(
    val id: Int,
    val name: String,
    val timestampMillis: Long?,
    val status: Status
) {

    data class Status(
        val onStock: Int,
        val rented: Int,
        val maintenance: Int
    )

}
