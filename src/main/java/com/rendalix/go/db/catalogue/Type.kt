/*
 * Immutable value holding an id, a name and a partId, compared on all three.
 */
package com.rendalix.go.db.catalogue

data class Type(
    val id: Long,
    val name: String,
    val partId: Long,
)
