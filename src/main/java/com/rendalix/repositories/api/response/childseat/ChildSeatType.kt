/*
 * Groups the child seat models listed under one type name.
 */
package com.rendalix.repositories.api.response.childseat

data class ChildSeatType(
    val type: String,
    val models: List<ChildSeatModel>
)
