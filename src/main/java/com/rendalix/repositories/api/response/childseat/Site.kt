/*
 * Pairs a site id and name with a client list that may be null.
 */
package com.rendalix.repositories.api.response.childseat

data class Site (
    val id: Int,
    val name: String,
    val clients: List<Client>?
)
