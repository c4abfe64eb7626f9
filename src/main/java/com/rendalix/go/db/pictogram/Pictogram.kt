/*
 * Immutable row value; since pictogramData is a ByteArray, the generated equals and hashCode
 * compare it by reference, not by content.
 */
package com.rendalix.go.db.pictogram

data class Pictogram(
    val id: Long,
    val pictogramData: ByteArray,
    val modifiedAt: Long,
    val contentType: String?,
)
