/*
 * Gson model of equipment item names plus photos, which may be null.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class Equipment(
    @SerializedName("items")
    val items: List<String>,
    @SerializedName("photos")
    val photos: List<PhotoEntity>?,
)
