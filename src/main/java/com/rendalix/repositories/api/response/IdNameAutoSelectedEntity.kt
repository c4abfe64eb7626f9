/*
 * Id–name pair read from JSON; autoSelect is nullable, so an absent field stays null instead of
 * reading as false.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class IdNameAutoSelectedEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("autoSelect") val autoSelect: Boolean?
)
