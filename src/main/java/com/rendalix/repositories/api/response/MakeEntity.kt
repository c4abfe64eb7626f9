/*
 * Holds a vehicle make's id and name, with a models list that may be null.
 */
package com.rendalix.repositories.api.response

import java.util.ArrayList

data class MakeEntity(
    val id: Int,
    val name: String,
    val models: ArrayList<ModelEntity>?,
)
