package com.rendalix.fragments.childseatstock.summary

import androidx.compose.runtime.Composable

class ChildSeatControlResultScreenLambda5(
  @JvmField val `$missingStockSeats`: MutableList<ChildSeat>,
  @JvmField val `$readyToRent`: MutableList<ChildSeat>,
  @JvmField val `$onMissingStockSeatsSelection`: Map<ChildSeat, Boolean>,
  @JvmField val `$onMissingStockSeatsSelectionChange`: Function1<Map<ChildSeat, Boolean>, Unit>,
  @JvmField val `$onOverStockSelection`: Map<ChildSeat, Boolean>,
  @JvmField val `$onOverStockSelectionChange`: Function1<Map<ChildSeat, Boolean>, Unit>,
  @JvmField val `$onConfirm`: Function0<Unit>,
  @JvmField val `$isStockInOrder`: Boolean,
  @JvmField val `$onCancel`: Function0<Unit>,
  @JvmField val `$missingStockCount`: Int,
  @JvmField val `$scannedCount`: Int,
) {
  /**
   * Calls the screen with the captured values. The screen derives the counts and the in-order
   * flag itself, so the scanned seats are rebuilt as ControlDetails splits them: the on-stock seats
   * that are not missing plus the over-stock ones.
   */
  @Composable
  operator fun invoke() {
    return ChildSeatControlResultScreen(
        readyToRent = `$readyToRent`,
        scanned = (`$readyToRent` - `$missingStockSeats`.toSet()) + `$onOverStockSelection`.keys,
        onOverStockSelection = `$onOverStockSelection`,
        onOverStockSelectionChange = `$onOverStockSelectionChange`,
        onMissingStockSeatsSelection = `$onMissingStockSeatsSelection`,
        onMissingStockSeatsSelectionChange = `$onMissingStockSeatsSelectionChange`,
        onButtonClick = `$onConfirm`,
        onClose = `$onCancel`,
    )

  }
}
