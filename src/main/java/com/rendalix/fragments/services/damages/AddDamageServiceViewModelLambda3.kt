package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageOldEntity

/**
 * Stateless adapter that passes each DamageOldEntity to a helper on AddDamageServiceViewModel.
 */
class AddDamageServiceViewModelLambda3() : (DamageOldEntity) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(damage: DamageOldEntity): Any? {
        return AddDamageServiceViewModel.r8Lambda5pLwOAlHe_yGxyjk26IT8MzuGL0(damage)
    }
}
