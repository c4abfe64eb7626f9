package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageWrapper

/**
 * Stateless adapter that passes each DamageWrapper to a helper on AddDamageServiceViewModel.
 */
class AddDamageServiceViewModelLambda0() : (DamageWrapper) -> Any? {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(wrapper: DamageWrapper): Any? {
        return AddDamageServiceViewModel.r8LambdaMOzqrnTrv3Ko7pHY95tn77ewEu4(wrapper)
    }
}
