package com.rendalix.fragments.childseats.blocked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op back callback remembered by the blocked screen preview.
public final class BlockedScreenUnitLambda implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
