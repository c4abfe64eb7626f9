package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.views.damages.Marker
import com.rendalix.views.damages.MarkerType

/**
 * Stateless adapter that passes each DamageOldEntity to a different AddDamageServiceViewModel
 * helper.
 */
class AddDamageServiceViewModelLambda5() : (DamageOldEntity) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(damage: DamageOldEntity): Any? {
        // Marker of a located old damage, as getPictogramWithMarkers builds it: repaired or
        // historical, never added.
        val location = damage.location!!
        return Marker(
            xPercent = (location.x / 1000f).coerceIn(0f, 1f),
            yPercent = (location.y / 1000f).coerceIn(0f, 1f),
            type = if (damage.repaired) MarkerType.Repaired else MarkerType.Historical,
        )
    }
}
