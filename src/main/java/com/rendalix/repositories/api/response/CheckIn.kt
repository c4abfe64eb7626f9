/*
 * Check-in response model whose sections and values Gson reads from JSON keys named the same as
 * the fields.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so each argument must be passed when built in
 * Kotlin, and readers must handle any part of the check-in being absent.
 */
data class CheckIn(
    @SerializedName("fuel")
    val fuel: Fuel?,
    @SerializedName("cleanliness")
    val cleanliness: Cleanliness?,
    @SerializedName("equipment")
    val equipment: Equipment?,
    @SerializedName("lostProperty")
    val lostProperty: LostProperty?,
    @SerializedName("lastStep")
    val lastStep: LastStep?,
    @SerializedName("mileage")
    val mileage: Int?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("noSignatureReason")
    val noSignatureReason: String?,
    @SerializedName("signature")
    val signature: PhotoEntity?
)
