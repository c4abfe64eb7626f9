/*
 * Keeps summaryState in step with the external, internal and technical damage groups, storing the
 * merged groups and whether any exist.
 */
package com.rendalix.fragments.services.damages

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

internal suspend fun AddDamageServiceViewModel.observeDamageSummary() {
    // combine emits only after all three flows have emitted once, and this call suspends for as
    // long as the combined flow runs.
    combine(
        externalDamageHelper.groupedDamages,
        internalDamageHelper.groupedDamages,
        technicalDamageHelper.groupedDamages,
        ::summaryDamageGroupStates
    ).mapLatest { groups ->
        summaryState.copy(
            DamagesState(
                groups
            ),
            groups.isNotEmpty()
        )
    }.collectLatest { updatedSummary ->
        summaryState = updatedSummary
    }
}
