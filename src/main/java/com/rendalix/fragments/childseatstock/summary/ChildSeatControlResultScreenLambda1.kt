package com.rendalix.fragments.childseatstock.summary

class ChildSeatControlResultScreenLambda1() : kotlin.jvm.functions.Function1<Map<ChildSeat, Boolean>, Unit> {
  // The argument is not used.
  constructor(ignored: Int) : this()

  /**
   * Forwards the selection map unchanged to the shared screen handler.
   */
  override fun invoke(p1: Map<ChildSeat, Boolean>) {
    return ChildSeatControlResultScreenKt.`ChildSeatControlResultScreen$lambda$1$lambda$0`(p1)
  }
}
