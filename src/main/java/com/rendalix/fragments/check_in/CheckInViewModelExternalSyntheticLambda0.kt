package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.wenn.WennDamage

/**
 * The sort key of CheckInViewModel.fetchWennDamages (sortedByDescending { it.id }): the damage id.
 */
class CheckInViewModelExternalSyntheticLambda0 : Function1<WennDamage, Any?> {
    override fun invoke(damage: WennDamage): Any? {
        return damage.id
    }
}
