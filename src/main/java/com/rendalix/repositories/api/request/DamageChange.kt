/*
 * Describes a change to one damage by id: its photo strings and a repaired flag that defaults to
 * false.
 */
package com.rendalix.repositories.api.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DamageChange(
    @SerializedName("id")
    var id: Int,
    @SerializedName("photos")
    var photos: MutableList<String> = ArrayList(),
    @SerializedName("repaired")
    var repaired: Boolean = false
)
