/*
 * Holds one client's seat counts (on stock, rented, maintenance) as Gson reads them; Models.kt
 * groups the three counts into one ChildSeatStock.Status.
 */
package com.rendalix.fragments.childseatstock.data

import com.google.gson.annotations.SerializedName
import java.time.Instant

data class ClientStatePojo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("lastCheck") val lastCheck: Instant?,
    @SerializedName("onStock") val onStock: Int,
    @SerializedName("rented") val rented: Int,
    @SerializedName("maintenance") val maintenance: Int
)
