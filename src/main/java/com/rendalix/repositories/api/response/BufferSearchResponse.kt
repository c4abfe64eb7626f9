/*
 * Vehicle search result that Gson maps from explicitly named JSON keys.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Building this in Kotlin without a correlationId fills it with a fresh random UUID string, and
 * levels may be null.
 */
data class BufferSearchResponse(
    @SerializedName("vehicle")
    val vehicle: VehicleEntity,
    @SerializedName("levels")
    val levels: List<IdNameEntity>?,
    @SerializedName("canContinue")
    val canContinue: Boolean,
    @SerializedName("correlationId")
    val correlationId: String = UUID.randomUUID().toString()
)
