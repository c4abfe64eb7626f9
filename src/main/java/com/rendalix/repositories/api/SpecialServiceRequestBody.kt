/*
 * Request body serialized by Gson under fixed JSON keys; note, photos and serviceCodes default to
 * empty, while startTime, endTime and vehicleId must be given.
 */
package com.rendalix.repositories.api

import com.google.gson.annotations.SerializedName

data class SpecialServiceRequestBody(
    @SerializedName("note") val note: String = "",
    @SerializedName("photos") val photos: MutableList<String> = mutableListOf(),
    @SerializedName("serviceCodes") val serviceCodes: List<Int> = emptyList(),
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
    @SerializedName("vehicleId") val vehicleId: Int
)
