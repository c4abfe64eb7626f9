/*
 * Holds one shared composable lambda, built once in the static initialiser by wrapping
 * ComposableSingletons$InWarehouseScreenKt$1.INSTANCE. Callers reuse that object instead of
 * allocating a lambda at each use, and the getter simply returns the static field.
 */
package com.rendalix.fragments.childseats.in_warehouse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$InWarehouseScreenKt {
   @NotNull
   public static final ComposableSingletons$InWarehouseScreenKt INSTANCE = new ComposableSingletons$InWarehouseScreenKt();
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(198581067, false, ComposableSingletons$InWarehouseScreenKt$1.INSTANCE);

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
      return lambda_1;
   }
}
