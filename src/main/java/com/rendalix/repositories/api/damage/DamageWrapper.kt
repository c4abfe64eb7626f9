/*
 * Pairs any Damage with display names for its part, type and severity, and joins them into a
 * title.
 */
package com.rendalix.repositories.api.damage

import java.time.Instant
import kotlin.math.abs
import kotlin.random.Random

/**
 * Unless given, createdAt is the construction time and id is zero or negative, because the
 * absolute value of a random Int is negated.
 */
data class DamageWrapper<T : Damage>(
    val damage: T,
    val pictogramId: Int?,
    val partName: String,
    val typeName: String,
    val severityName: String,
    val createdAt: Instant = Instant.now(),
    val id: Int = -abs(Random.nextInt())
) {
    fun title(): String {
        return listOf(partName, typeName, severityName).joinToString(", ")
    }
}
