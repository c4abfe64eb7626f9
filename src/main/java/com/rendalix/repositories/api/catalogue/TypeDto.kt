/*
 * Gson model of a type with its id, name and nested severity DTOs.
 */
package com.rendalix.repositories.api.catalogue

import com.google.gson.annotations.SerializedName

data class TypeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("severities")
    val severities: List<SeverityDto>,
)
