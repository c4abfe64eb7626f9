/*
 * Holds the Compose lambda that wraps ComposableSingletons$BlockedScreenKt$1.INSTANCE. The lambda
 * is created once, when the class initializes, so every reader shares the same instance.
 */
package com.rendalix.fragments.childseats.blocked;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$BlockedScreenKt {
   @NotNull
   public static final ComposableSingletons$BlockedScreenKt INSTANCE = new ComposableSingletons$BlockedScreenKt();
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1153148768, false, ComposableSingletons$BlockedScreenKt$1.INSTANCE);

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
      return lambda_1;
   }
}
