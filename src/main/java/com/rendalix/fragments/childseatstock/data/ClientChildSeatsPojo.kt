/*
 * Holds one client's list of child seat strings as Gson reads it; lastCheck may be null.
 */
package com.rendalix.fragments.childseatstock.data

import com.google.gson.annotations.SerializedName
import java.time.Instant

data class ClientChildSeatsPojo (
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("lastCheck") val lastCheck: Instant?,
    @SerializedName("childSeats") val childSeats: List<String>
)
