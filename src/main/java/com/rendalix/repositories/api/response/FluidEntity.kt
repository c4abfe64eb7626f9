/*
 * Gson model of a fluid's name and its amount as a Float.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class FluidEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("amount")
    val amount: Float,
)
