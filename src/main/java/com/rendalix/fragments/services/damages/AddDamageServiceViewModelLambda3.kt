package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageOldEntity

/**
 * Stateless adapter that passes each DamageOldEntity to a helper on AddDamageServiceViewModel.
 */
class AddDamageServiceViewModelLambda3() : (DamageOldEntity) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(damage: DamageOldEntity): Any? {
        // Marker filter of getPictogramWithMarkers: only old damages with a location are drawn.
        return damage.location != null
    }
}
