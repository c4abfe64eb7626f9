/*
 * Pairs a client's integer id with its name.
 */
package com.rendalix.repositories.api.response.childseat

data class Client(
    val id: Int,
    val name: String
)
