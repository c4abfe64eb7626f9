/*
 * Replaces damageServiceState with a copy whose first constructor parameter is set to
 * isServiceApplicableByVin.
 */
package com.rendalix.fragments.services.damages

internal suspend fun AddDamageServiceViewModel.updateDamageServiceState(
    isServiceApplicableByVin: Boolean
) {
    val updatedSummary = damageServiceState.copy(
        isServiceApplicableByVin
    )
    damageServiceState = updatedSummary
}
