/*
 * Holds the summary's damage state and save flag; by default saving is disabled.
 */
package com.rendalix.fragments.services.damages

import com.rendalix.views.damages.PictogramWithMarkerState

data class DamageServiceSummaryState(
    val damageState: DamagesState<PictogramWithMarkerState> = DamagesState(),
    val isSaveEnabled: Boolean = false
)
