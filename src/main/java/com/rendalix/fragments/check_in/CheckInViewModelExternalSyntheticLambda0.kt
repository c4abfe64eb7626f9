package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.wenn.WennDamage

/**
 * Passes each WennDamage straight to CheckInViewModel.mapWennDamage, adding no logic.
 */
class CheckInViewModelExternalSyntheticLambda0 : Function1<WennDamage, Any?> {
    override fun invoke(damage: WennDamage): Any? {
        return CheckInViewModel.mapWennDamage(damage)
    }
}
