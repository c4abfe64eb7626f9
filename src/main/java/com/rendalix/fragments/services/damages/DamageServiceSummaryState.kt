package com.rendalix.fragments.services.damages

/**
 * The defaults give an empty damage list with saving disabled until isSaveEnabled is set.
 */
data class DamageServiceSummaryState(
    val damageState: DamagesState = DamagesState(),
    val isSaveEnabled: Boolean = false
)
