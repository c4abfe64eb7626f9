/*
 * Gson-mapped part of a section; area is nullable, and types holds TypeDto entries mapped later.
 */
package com.rendalix.repositories.api.catalogue

import com.google.gson.annotations.SerializedName

data class PartDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("area") val area: String?,
    @SerializedName("types") val types: List<TypeDto>
)
