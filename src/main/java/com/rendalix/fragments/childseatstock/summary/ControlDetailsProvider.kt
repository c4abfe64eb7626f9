/*
 * Builds its three samples once per provider instance and yields them in a fixed order, with a
 * null sample standing for the screen before any details exist.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview data for the control result screen: no details yet, stock in order, and a control with
 * both missing and over-stock seats.
 */
class ControlDetailsProvider : PreviewParameterProvider<ControlDetails?> {
    /**
     * Shared by both non-null samples, so they differ only in what was scanned.
     */
    private val onStock = listOf(ChildSeat("cs-1001"), ChildSeat("cs-1002"), ChildSeat("cs-1003"))

    /**
     * In the third sample, cs-1001 is expected but not scanned, and cs-2001 is scanned but not
     * expected.
     */
    override val values: Sequence<ControlDetails?> = sequenceOf(
        null,
        ControlDetails(onStock = onStock, scanned = onStock),
        ControlDetails(
            onStock = onStock,
            scanned = listOf(ChildSeat("cs-1002"), ChildSeat("cs-1003"), ChildSeat("cs-2001")),
        ),
    )
}
