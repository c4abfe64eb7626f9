/*
 * Supplies a fixed list of three cleaning codes, built once when the object is first accessed and
 * shared by every caller.
 */
package com.rendalix.fragments.childseats.maintenance

import com.rendalix.repositories.api.response.childseat.CleaningCode

/**
 * Preview data for the maintenance screen's cleaning code selection.
 */
object SelectionMocks {
    val cleaningCodes: List<CleaningCode> = listOf(
        CleaningCode(id = 1, name = "Washed cover"),
        CleaningCode(id = 2, name = "Vacuumed"),
        CleaningCode(id = 3, name = "Checked belts and buckles"),
    )
}
