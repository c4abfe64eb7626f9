/*
 * Type record with an id, a name and a severity list; Part holds lists of these.
 */
package com.rendalix.repositories.catalogue

data class Type(
    val id: Int,
    val name: String,
    val severities: List<Severity>,
)
