/*
 * Composable body that renders ChildSeatControlIssuesScreen with fixed data. It builds two seat
 * responses keyed "1" and "2" and passes them with two no-op callbacks. Each callback is stored
 * with remember inside its own replace group, so recompositions reuse the same function objects.
 * The shared INSTANCE is wrapped by ComposableSingletons$ChildSeatControlIssuesScreenKt.
 */
package com.rendalix.fragments.childseatstock.issues;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.fragments.childseatstock.data.StockControlResponsePojo;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ChildSeatControlIssuesScreenKt$1 implements Function2 {
   public static final ComposableSingletons$ChildSeatControlIssuesScreenKt$1 INSTANCE = new ComposableSingletons$ChildSeatControlIssuesScreenKt$1();

   /**
    * Bridge for the generic Function2 signature. It casts the first argument to Composer and
    * unboxes the second as a Number, so any other argument types throw ClassCastException.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void invoke(Composer $composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         $composer.startReplaceGroup(421893363);
         Object value$iv = $composer.rememberedValue();
         var companion = Composer.Companion;
         // On first composition the slot holds the Empty sentinel, so a new no-op callback is
         // stored. Later recompositions get the stored object back, and the screen sees an
         // unchanged argument.
         if (value$iv == companion.getEmpty()) {
            Function0 value = new Function0() {
               public final Unit invoke() {
                  return ComposableSingletons$ChildSeatControlIssuesScreenKt$1.invoke$lambda$1$lambda$0();
               }
            };
            $composer.updateRememberedValue(value);
            value$iv = value;
         }

         Function0 onSubmit = (Function0)value$iv;
         $composer.endReplaceGroup();
         // Key "1" maps to a response whose first argument is false and key "2" to one whose first
         // argument is true; the other three arguments are null in both.
         Pair[] seatResponses = new Pair[]{TuplesKt.to("1", new StockControlResponsePojo.StockResponse(false, null, null, null)), TuplesKt.to("2", new StockControlResponsePojo.StockResponse(true, null, null, null))};
         $composer.startReplaceGroup(421911027);
         value$iv = $composer.rememberedValue();
         // Same remember pattern as above, for the screen's third parameter.
         if (value$iv == companion.getEmpty()) {
            Function0 value = new Function0() {
               public final Unit invoke() {
                  return ComposableSingletons$ChildSeatControlIssuesScreenKt$1.invoke$lambda$3$lambda$2();
               }
            };
            $composer.updateRememberedValue(value);
            value$iv = value;
         }

         $composer.endReplaceGroup();
         int changedFlags = 390;
         ChildSeatControlIssuesScreenKt.ChildSeatControlIssuesScreen(onSubmit, MapsKt.mapOf(seatResponses), (Function0)value$iv, $composer, changedFlags);
      } else {
         $composer.skipToGroupEnd();
      }

   }

   /**
    * Both callbacks do nothing and return Unit.
    */
   private static final Unit invoke$lambda$1$lambda$0() {
      return Unit.INSTANCE;
   }

   private static final Unit invoke$lambda$3$lambda$2() {
      return Unit.INSTANCE;
   }
}
