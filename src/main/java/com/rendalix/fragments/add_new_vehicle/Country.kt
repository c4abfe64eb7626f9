package com.rendalix.fragments.add_new_vehicle

/**
 * A country of a VIN world region. code holds every second VIN character assigned to the country
 * (ISO 3780), so "ABCDEFGH" is the range A–H.
 */
data class Country(
    val name: String,
    val code: String
)
