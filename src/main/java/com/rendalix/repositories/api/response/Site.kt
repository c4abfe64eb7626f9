package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a site in the system.
 *
 * @property id The unique identifier of the site.
 * @property name The name of the site.
 */
data class Site(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String
)
