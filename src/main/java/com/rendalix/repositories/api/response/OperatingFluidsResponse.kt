/*
 * Wraps a vehicle, its operating fluids, which may be null, and the Boolean read from the
 * canContinue key.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class OperatingFluidsResponse(
    @SerializedName("vehicle")
    val vehicle: VehicleEntity,

    @SerializedName("fluids")
    val fluids: List<IdNameEntity>?,

    @SerializedName("canContinue")
    val canContinue: Boolean
)
