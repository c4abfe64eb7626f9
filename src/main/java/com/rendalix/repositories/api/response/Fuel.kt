/*
 * Gson model of a fuel report, where the JSON "fuel" key maps to fuelAmount, alongside receipt and
 * AdBlue flags and nullable photos.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class Fuel(
    @SerializedName("fuel")
    val fuelAmount: Int,
    @SerializedName("fuelReceipt")
    val fuelReceipt: Boolean,
    @SerializedName("adBlueMissing")
    val adBlueMissing: Boolean,
    @SerializedName("photos")
    val photos: List<PhotoEntity>?,
)
