/*
 * Plain width and height pair read from JSON keys, either possibly absent.
 */
package com.rendalix.repositories.api.wenn

import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
)
