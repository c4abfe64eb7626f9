/*
 * Gson-mapped lost-property payload: item names plus optional photos, possibly null.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class LostProperty(
    @SerializedName("items")
    val items: List<String>,

    @SerializedName("photos")
    val photos: List<PhotoEntity>?
)
