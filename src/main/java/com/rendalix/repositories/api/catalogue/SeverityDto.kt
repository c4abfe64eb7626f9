/*
 * Gson model of one severity entry, read from the id and name keys.
 */
package com.rendalix.repositories.api.catalogue

import com.google.gson.annotations.SerializedName

data class SeverityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
)
