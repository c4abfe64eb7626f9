/*
 * Holds a child seat rent request; photos start as an empty mutable list and forceRent as false.
 */
package com.rendalix.repositories.api.response.childseat

data class RentChildSeatRequest(
        val note: String,
        val ran: String,
        val expectedReturnPlace: String,
        val expectedReturnDate: String,
        val photos: MutableList<String> = mutableListOf(),
        val forceRent: Boolean = false
)
