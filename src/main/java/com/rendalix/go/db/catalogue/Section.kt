/*
 * Holds one section, tied to its catalogue through catalogueId.
 */
package com.rendalix.go.db.catalogue

data class Section(
  val id: Long,
  val name: String,
  val catalogueId: Long
)
