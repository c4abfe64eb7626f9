/*
 * Gson-mapped cleanliness report for a vehicle, with inside and outside scores, condition flags,
 * item names and optional photos.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only photos is nullable, so code reading it must handle a report without photos; items is
 * declared non-null.
 */
data class Cleanliness(

    @SerializedName("inside")
    val inside: Int,

    @SerializedName("outside")
    val outside: Int,

    @SerializedName("specialCleaning")
    val specialCleaning: Boolean,

    @SerializedName("rain")
    val rain: Boolean,

    @SerializedName("snow")
    val snow: Boolean,

    @SerializedName("items")
    val items: List<String>,

    @SerializedName("photos")
    val photos: List<PhotoEntity>?

)
