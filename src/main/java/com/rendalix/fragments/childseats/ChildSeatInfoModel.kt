/*
 * Display-only snapshot of a child seat read by the info grid.
 */
package com.rendalix.fragments.childseats

data class ChildSeatInfoModel(
    val id: Long,
    val lastUpdate: String,
    val type: String,
    val model: String?,
    val site: String?,
    val client: String?,
    val pid: String
)
