/*
 * Holds one vehicle model's id and name, as listed inside a make.
 */
package com.rendalix.repositories.api.response

data class ModelEntity(
    val id: Int,
    val name: String,
)
