package com.rendalix.fragments.childseatstock.summary

class ChildSeatControlResultScreenLambda3() : kotlin.jvm.functions.Function0<Unit> {
  // The argument is not used.
  constructor(ignored: Int) : this()

  /**
   * No-op callback: invoking it does nothing and returns Unit.
   */
  override fun invoke() {
    return
  }
}
