/*
 * Gson maps the JSON keys "id" and "size" onto these two fields.
 */
package com.rendalix.repositories.api.wenn

import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("id") val id: String,
        @SerializedName("size") val size: Size
)
