/*
 * Pairs an id with a modifiedAt value and carries no pictogram bytes.
 */
package com.rendalix.go.db.pictogram

data class PictogramSet(val id: Long,
val modifiedAt: Long)
