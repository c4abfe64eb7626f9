/*
 * Wraps grouped damages into the technical section's state, reusing the new, old and repaired
 * grouping, typed for standalone pictogram markers.
 */
package com.rendalix.fragments.services.damages

import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.views.damages.StandalonePictogramWithMarkerState

suspend fun technicalDamagesState(damages: GroupedDamages) = DamagesState<StandalonePictogramWithMarkerState>(
    damageGroups = damages.damageGroupStates(),
    sectionKey = SectionKey.Technical
)
