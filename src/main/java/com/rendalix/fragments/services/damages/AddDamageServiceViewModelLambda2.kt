package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.views.damages.Marker
import com.rendalix.views.damages.MarkerType

/**
 * Stateless adapter that passes each DamageWrapper to a different AddDamageServiceViewModel
 * helper.
 */
class AddDamageServiceViewModelLambda2() : (DamageWrapper<*>) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(wrapper: DamageWrapper<*>): Any? {
        // Marker of a located new damage, as getPictogramWithMarkers builds it: 0..1000 scaled
        // to 0..1, and a new damage flagged old drawn as historical.
        val damage = wrapper.damage as DamageNewEntity
        val location = damage.location!!
        return Marker(
            xPercent = (location.x / 1000f).coerceIn(0f, 1f),
            yPercent = (location.y / 1000f).coerceIn(0f, 1f),
            type = if (damage.old) MarkerType.Historical else MarkerType.Added,
        )
    }
}
