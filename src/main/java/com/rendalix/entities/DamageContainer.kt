/*
 * Pairs a new damage entry with its vehicle, a required correlation id and optional site.
 */
package com.rendalix.entities

import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.response.VehicleEntity

data class DamageContainer(
    val damage: DamageNewEntity,
    val correlationId: String,
    val vehicleEntity: VehicleEntity,
    val siteId: Int?,
    val site: String?
)
