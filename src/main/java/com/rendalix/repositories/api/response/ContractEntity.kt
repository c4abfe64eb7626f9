/*
 * Holds a contract's numeric id and name.
 */
package com.rendalix.repositories.api.response

data class ContractEntity(
    val id: Int,
    val name: String
)
