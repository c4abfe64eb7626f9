/*
 * Value type grouping a named region with its list of countries.
 */
package com.rendalix.fragments.add_new_vehicle

data class Region(
    val name: String,
    val countries: List<Country>
)
