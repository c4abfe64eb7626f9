/*
 * Gson-mapped result of a damage lookup, with the vehicle, its damages, optional pictogram and
 * catalogue metadata, and whether the flow may proceed.
 */
package com.rendalix.repositories.api.response

import com.rendalix.repositories.api.damage.DamageOldEntity
import com.google.gson.annotations.SerializedName

/**
 * catalogMetadata is read from the JSON key catalog, so renaming the property does not change the
 * wire format, but changing the annotation does.
 */
data class DamagesResponse (
    @SerializedName("vehicle")
    val vehicle: VehicleEntity,

    @SerializedName("pictogramSet")
    val pictogramSet: PictogramSet?,

    @SerializedName("catalog")
    val catalogMetadata: DamageCatalogueMetadataDto?,

    @SerializedName("damages")
    val damages: List<DamageOldEntity>,

    @SerializedName("canContinue")
    val canContinue: Boolean
)
