/*
 * Predicate over a map entry of old damages grouped by section: it keeps only entries whose key is
 * an external section and rejects every other SectionKey.
 */
package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.response.SectionKey

class AddDamageServiceViewModelLoadScreenDataLambda0() : Function1<Map.Entry<SectionKey, List<DamageOldEntity>>, Boolean> {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(entry: Map.Entry<SectionKey, List<DamageOldEntity>>): Boolean {
        return entry.key is SectionKey.External
    }
}
