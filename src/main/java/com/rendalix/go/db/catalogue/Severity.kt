/*
 * Holds one severity, tied to a type through typeId.
 */
package com.rendalix.go.db.catalogue

data class Severity(
  val id: Long,
  val name: String,
  val typeId: Long
)
