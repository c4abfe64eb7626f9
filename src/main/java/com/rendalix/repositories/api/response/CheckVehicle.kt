/*
 * Gson-mapped response for a vehicle check: the vehicle, its recorded damages, and an optional
 * task and pictogram set.
 */
package com.rendalix.repositories.api.response

import com.rendalix.repositories.api.damage.DamageOldEntity
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can still leave a non-null
 * property such as damages null.
 */
data class CheckVehicle(
    @SerializedName("vehicle")
    val vehicle: VehicleEntity,

    @SerializedName("task")
    val task: Task?,

    @SerializedName("damages")
    val damages: List<DamageOldEntity>,

    @SerializedName("pictogramSet")
    val pictogramSet: PictogramSet?
)
