/*
 * Maps a section-to-damages map entry to its value and drops the SectionKey; the list is returned
 * as is, so an empty section yields an empty list.
 */
package com.rendalix.fragments.services.damages

import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.response.SectionKey

class AddDamageServiceViewModelLoadScreenDataLambda1() : Function1<Map.Entry<SectionKey, List<DamageOldEntity>>, List<DamageOldEntity>> {
    // The argument is ignored; behaves like the no-argument constructor.
    constructor(ignored: Int) : this()

    public final override fun invoke(entry: Map.Entry<SectionKey, List<DamageOldEntity>>): List<DamageOldEntity> {
        return entry.value
    }
}
