/*
 * Adapts the fragment's state and callbacks to ChildSeatControlResultScreen, passing onStock as
 * readyToRent and onSendClick as onButtonClick. It also supplies its own close handler.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable

/**
 * The control result screen as the fragment shows it. Closing goes through the back dispatcher,
 * so the close icon asks for the same confirmation as system back.
 */
@Composable
internal fun ChildSeatControlResultFragmentContent(
    isLoading: Boolean,
    onStock: List<ChildSeat>,
    scanned: List<ChildSeat>,
    onOverStockSelection: Map<ChildSeat, Boolean>,
    onMissingStockSeatsSelection: Map<ChildSeat, Boolean>,
    onOverStockSelectionChange: (Map<ChildSeat, Boolean>) -> Unit,
    onMissingStockSeatsSelectionChange: (Map<ChildSeat, Boolean>) -> Unit,
    onSendClick: () -> Unit,
) {
    // Null when no dispatcher owner is provided in the composition; the close icon then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Both selection maps and their change callbacks pass straight through; this function keeps no
    // state of its own.
    ChildSeatControlResultScreen(
        readyToRent = onStock,
        scanned = scanned,
        onOverStockSelection = onOverStockSelection,
        onOverStockSelectionChange = onOverStockSelectionChange,
        onMissingStockSeatsSelection = onMissingStockSeatsSelection,
        onMissingStockSeatsSelectionChange = onMissingStockSeatsSelectionChange,
        onButtonClick = onSendClick,
        isLoading = isLoading,
        onClose = { backDispatcher?.onBackPressed() },
    )
}
