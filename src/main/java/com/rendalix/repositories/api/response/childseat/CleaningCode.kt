/*
 * Pairs a cleaning code's integer id with its name.
 */
package com.rendalix.repositories.api.response.childseat

data class CleaningCode(
    val id: Int,
    val name: String
)
