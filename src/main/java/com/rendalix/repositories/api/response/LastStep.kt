/*
 * Last-step payload: the required item strings plus an optional, nullable list of photos.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class LastStep(
    @SerializedName("items") val items: List<String>,
    @SerializedName("photos") val photos: List<PhotoEntity>?
)
