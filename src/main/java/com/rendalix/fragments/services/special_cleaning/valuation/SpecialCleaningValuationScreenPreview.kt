/*
 * Renders the valuation content from state built on a mocked photo session, so it can be shown
 * without real data.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import androidx.compose.runtime.Composable

import com.rendalix.compose.components.photogrid.PhotoSession

@Composable
fun SpecialCleaningValuationScreenPreview() {
    val state = SpecialCleaningValuationState(PhotoSession.mocked)

    // The three empty lambdas ignore every callback, so edits made in this preview change nothing.
    SpecialCleaningValuationScreenContent(
        state,
        {},
        {},
        {},
    )
}
