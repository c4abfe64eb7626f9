package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageWrapper

/**
 * Stateless adapter that passes each DamageWrapper to a different AddDamageServiceViewModel
 * helper.
 */
class AddDamageServiceViewModelLambda2() : (DamageWrapper) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(wrapper: DamageWrapper): Any? {
        return AddDamageServiceViewModel.r8LambdaRV9h7pZGxMH2VR6buB9NvaUhTrY(wrapper)
    }
}
