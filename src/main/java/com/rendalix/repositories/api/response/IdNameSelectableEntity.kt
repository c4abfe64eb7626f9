/*
 * Id–name pair read from JSON that carries a non-nullable selected flag.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class IdNameSelectableEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("selected") val selected: Boolean
)
