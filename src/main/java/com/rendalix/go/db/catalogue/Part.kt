/*
 * Holds one part, tied to a section through sectionId; area may be null.
 */
package com.rendalix.go.db.catalogue

data class Part(
  val id: Long,
  val name: String,
  val area: String?,
  val sectionId: Long
)
