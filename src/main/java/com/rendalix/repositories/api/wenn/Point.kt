/*
 * Gson maps the JSON keys "x" and "y" onto two float coordinates.
 */
package com.rendalix.repositories.api.wenn

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("x") val x : Float,
    @SerializedName("y") val y : Float
)
