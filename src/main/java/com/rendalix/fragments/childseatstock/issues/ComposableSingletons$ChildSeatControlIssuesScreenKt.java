/*
 * Holds one composable lambda that wraps the body in
 * ComposableSingletons$ChildSeatControlIssuesScreenKt$1. The lambda is created once, during class
 * initialization, and is returned by a getter so callers share the same instance.
 */
package com.rendalix.fragments.childseatstock.issues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ChildSeatControlIssuesScreenKt {
   @NotNull
   public static final ComposableSingletons$ChildSeatControlIssuesScreenKt INSTANCE = new ComposableSingletons$ChildSeatControlIssuesScreenKt();
   /**
    * Created when the class initializes. The field is public static but not final, so reassigning
    * it changes what the getter below returns.
    */
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2144193643, false, ComposableSingletons$ChildSeatControlIssuesScreenKt$1.INSTANCE);

   public ComposableSingletons$ChildSeatControlIssuesScreenKt() {
   }

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
      return lambda_1;
   }
}
