package com.rendalix.fragments.services.damages

import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.repositories.api.response.SectionKey

/**
 * Builds group states from the grouped damages, tagged with the technical section key.
 */
suspend fun technicalDamagesState(damages: GroupedDamages) = DamagesState(
    groups = damageGroupStates(damages),
    sectionKey = SectionKey.Technical
)
