package com.rendalix.fragments.childseatstock.summary

import androidx.compose.runtime.Composer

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
) : Function2<Composer, Int, Unit> {
  /**
   * Calls the screen body with every captured value in a fixed order, followed by the composer and
   * flags. This order must match the target's parameter list, or arguments of the same type get
   * swapped.
   */
  public override operator fun invoke(p0: Composer, p1: Int) {
    return ChildSeatControlResultScreenKt.`ChildSeatControlResultScreen$lambda$8`(
        `$missingStockSeats`,
        `$readyToRent`,
        `$onMissingStockSeatsSelection`,
        `$onMissingStockSeatsSelectionChange`,
        `$onOverStockSelection`,
        `$onOverStockSelectionChange`,
        `$onConfirm`,
        `$isStockInOrder`,
        `$onCancel`,
        `$missingStockCount`,
        `$scannedCount`,
        p0,
        p1,
    )

  }
}
