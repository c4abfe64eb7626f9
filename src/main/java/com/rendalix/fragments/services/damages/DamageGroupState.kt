package com.rendalix.fragments.services.damages

import androidx.compose.runtime.Immutable
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.test.form_lib.DisplayText

/**
 * Immutable for Compose; damages default to empty, so a header can show without items.
 */
@Immutable
data class DamageGroupState(
    val header: DisplayText,
    val damages: List<DamageListItemState> = emptyList()
)
