package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageOldEntity

/**
 * Stateless adapter that passes each DamageOldEntity to a different AddDamageServiceViewModel
 * helper.
 */
class AddDamageServiceViewModelLambda5() : (DamageOldEntity) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(damage: DamageOldEntity): Any? {
        return AddDamageServiceViewModel.r8Lambdaj1TS2g8Lt2PcZwm15_ju4wZ1Vdg(damage)
    }
}
