/*
 * Pairs a child seat model's integer id with its name.
 */
package com.rendalix.repositories.api.response.childseat

data class ChildSeatModel(
    val id: Int,
    val name: String
)
