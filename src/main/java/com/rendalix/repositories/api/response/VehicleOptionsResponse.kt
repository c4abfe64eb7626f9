package com.rendalix.repositories.api.response

import com.rendalix.test.Color
import com.rendalix.test.FuelType
import com.google.gson.annotations.SerializedName

/**
 * colors and fuels re-map the raw lists on every read, keeping source order and length, so keep
 * one result when iterating often.
 */
data class VehicleOptionsResponse(
    val contracts: ArrayList<ContractEntity>,
    val makes: ArrayList<MakeEntity>,
    // Raw color names, converted in [colors]
    @SerializedName("colors") val _colors: ArrayList<String>,
    // Raw fuel names, converted in [fuels]
    @SerializedName("fuels") val _fuels: ArrayList<String>
) {
    /**
     * Gets the list of supported colors from the API response.
     */
    val colors: List<Color>
        get() = _colors.map { Color.fromString(it) }

    /**
     * Gets the list of supported fuel types from the API response.
     */
    val fuels: List<FuelType>
        get() = _fuels.map { FuelType.fromString(it) }
}
