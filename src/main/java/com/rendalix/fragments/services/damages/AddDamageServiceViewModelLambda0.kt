package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageWrapper

/**
 * Stateless adapter that passes each DamageWrapper to a helper on AddDamageServiceViewModel.
 */
class AddDamageServiceViewModelLambda0() : (DamageWrapper<*>) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(wrapper: DamageWrapper<*>): Any? {
        // Marker filter of getPictogramWithMarkers: only new damages with a location are drawn.
        return (wrapper.damage as DamageNewEntity).location != null
    }
}
