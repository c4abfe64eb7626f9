/*
 * Flat result row of a catalogue lookup by id, pairing the catalogue columns with one section,
 * part, type and severity each; only part_area may be null.
 */
package com.rendalix.go.db.catalogue

data class SelectCatalogueById(
  val catalogue_id: Long,
  val catalogue_name: String,
  val catalogue_active: Long,
  val catalogue_createdAt: Long,
  val catalogue_modifiedAt: Long,
  val section_id: Long,
  val section_name: String,
  val part_id: Long,
  val part_name: String,
  val part_area: String?,
  val type_id: Long,
  val type_name: String,
  val severity_id: Long,
  val severity_name: String
)
