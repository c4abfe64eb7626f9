/*
 * Holds one catalogue record, with the active flag and both timestamps stored as plain Long
 * values.
 */
package com.rendalix.go.db.catalogue

data class Catalogue(
  val id: Long,
  val name: String,
  val active: Long,
  val createdAt: Long,
  val modifiedAt: Long
)
