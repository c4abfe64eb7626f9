package com.rendalix.fragments.childseatstock.summary

class ChildSeatControlResultScreenLambda2() : kotlin.jvm.functions.Function1<Map<ChildSeat, Boolean>, Unit> {
  // The argument is not used.
  constructor(ignored: Int) : this()

  /**
   * Forwards the selection map unchanged to the shared screen handler.
   */
  override fun invoke(p1: Map<ChildSeat, Boolean>) {
    return ChildSeatControlResultScreenKt.`ChildSeatControlResultScreen$lambda$3$lambda$2`(p1)
  }
}
