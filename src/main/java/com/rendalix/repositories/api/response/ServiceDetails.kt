/*
 * Holds optional service data that Gson reads from same-named JSON keys. Every field is nullable,
 * so a missing key leaves null and each read needs a check.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class ServiceDetails(
    @SerializedName("fluids")
    val fluids: List<FluidEntity>?,

    @SerializedName("codes")
    val codes: List<String>?,

    @SerializedName("amount")
    val amount: Float?,

    @SerializedName("place")
    val place: String?,

    @SerializedName("level")
    val level: String?,

    @SerializedName("note")
    val note: String?,

    @SerializedName("mileage")
    val mileage: Int?,
)
