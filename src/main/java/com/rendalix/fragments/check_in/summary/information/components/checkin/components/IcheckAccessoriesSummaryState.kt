/*
 * Holds accessory names for the summary; the secondary constructor turns a missing iCheck or
 * accessories list into an empty list, which hides the section.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.runtime.Immutable
import com.rendalix.repositories.api.request.CheckInRequest

@Immutable
data class IcheckAccessoriesSummaryState(
    val accessories: List<String>,
) {
    constructor(checkInRequest: CheckInRequest) : this(
        checkInRequest.iCheck?.accessories ?: emptyList()
    )
}
