/*
 * Plain id-and-name severity record, held in lists by Type.
 */
package com.rendalix.repositories.catalogue

data class Severity(
    val id: Int,
    val name: String,
)
