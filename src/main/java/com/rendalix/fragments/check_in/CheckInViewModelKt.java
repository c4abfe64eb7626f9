package com.rendalix.fragments.check_in;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class CheckInViewModelKt {
   /**
    * Holds a Kotlin Duration in its packed long form, not a plain count of milliseconds, so read
    * it as a Duration.
    */
   public static final long defaultThrottleClickDuration;

   public static final long getDefaultThrottleClickDuration() {
      return defaultThrottleClickDuration;
   }

   static {
      Duration.Companion companion = Duration.Companion;
      // 200 milliseconds, set once when the class loads.
      defaultThrottleClickDuration = DurationKt.toDuration(200, DurationUnit.MILLISECONDS);
   }
}
