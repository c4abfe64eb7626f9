/*
 * Holds the screen body ComposableSingletons$CheckInSummaryInfoScreenKt$1 wrapped as a composable
 * lambda in the static field lambda_1, which the instance getter returns.
 */
package com.rendalix.fragments.check_in.summary.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CheckInSummaryInfoScreenKt {
   @NotNull
   public static final ComposableSingletons$CheckInSummaryInfoScreenKt INSTANCE = new ComposableSingletons$CheckInSummaryInfoScreenKt(0);
   /**
    * Wrapped once at class initialization with key 2140842852 and tracking off, so callers share
    * one lambda object unless the non-final field is reassigned.
    */
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2140842852, false, ComposableSingletons$CheckInSummaryInfoScreenKt$1.INSTANCE);

   public ComposableSingletons$CheckInSummaryInfoScreenKt() {
   }

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
      return lambda_1;
   }

   public ComposableSingletons$CheckInSummaryInfoScreenKt(int i) {
   }
}
