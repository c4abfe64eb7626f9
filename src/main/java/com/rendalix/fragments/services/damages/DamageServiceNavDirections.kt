/*
 * Defines four serializable singleton destinations for the damage service screens, and the sealed
 * parent keeps any when-match over them exhaustive at compile time.
 */
package com.rendalix.fragments.services.damages

import kotlinx.serialization.Serializable

sealed class DamageServiceNavDirections {
    @Serializable
    data object ExternalDamages:DamageServiceNavDirections()
    @Serializable
    data object InternalDamages:DamageServiceNavDirections()
    @Serializable
    data object TechnicalDamages:DamageServiceNavDirections()
    @Serializable
    data object SummaryDamages:DamageServiceNavDirections()
}
