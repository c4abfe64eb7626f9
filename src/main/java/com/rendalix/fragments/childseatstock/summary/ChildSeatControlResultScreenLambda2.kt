package com.rendalix.fragments.childseatstock.summary

class ChildSeatControlResultScreenLambda2() : kotlin.jvm.functions.Function1<Map<ChildSeat, Boolean>, Unit> {
  // The argument is not used.
  constructor(ignored: Int) : this()

  /**
   * Default selection-change handler of the screen: the map is ignored.
   */
  override fun invoke(p1: Map<ChildSeat, Boolean>) {
    return
  }
}
