/*
 * Renders InWarehouseScreenContent with a mocked InWarehouseState and a new InWarehouseForm, as a
 * composable body that captures no outside state. The boxed invoke unwraps the Integer and
 * delegates to the int overload. That overload either skips or builds the arguments, storing its
 * two no-op callbacks in the composer's remembered slots so later recompositions reuse the same
 * function objects.
 */
package com.rendalix.fragments.childseats.in_warehouse;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$InWarehouseScreenKt$1 implements Function2<Composer, Integer, Unit> {
   public static final ComposableSingletons$InWarehouseScreenKt$1 INSTANCE = new ComposableSingletons$InWarehouseScreenKt$1();

   public ComposableSingletons$InWarehouseScreenKt$1() {
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      invoke(composer, changed.intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and the composer is skipping. For
      // example, changed 2 with skipping true goes to skipToGroupEnd, while changed 0 always
      // composes.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         InWarehouseForm formState = new InWarehouseForm();
         InWarehouseState uiState = InWarehouseState.Companion.getMocked();
         composer.startReplaceGroup(-321469739);
         // On the first composition the slot holds Composer.Companion.getEmpty(), so the method
         // reference is created and stored. Afterwards the stored instance is returned instead of
         // a new one.
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            Function0<Unit> created = ComposableSingletons$InWarehouseScreenKt$1::invoke$lambda$1$lambda$0;
            composer.updateRememberedValue(created);
            remembered = created;
         }

         Function0 gotoSessionList = (Function0)remembered;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-321468939);
         remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            Function0<Unit> created = ComposableSingletons$InWarehouseScreenKt$1::invoke$lambda$3$lambda$2;
            composer.updateRememberedValue(created);
            remembered = created;
         }

         Function0 showCarBrandList = (Function0)remembered;
         composer.endReplaceGroup();
         InWarehouseScreenKt.InWarehouseScreenContent(gotoSessionList, uiState, formState, showCarBrandList, composer, 3078);
      } else {
         composer.skipToGroupEnd();
      }

   }

   private static final Unit invoke$lambda$1$lambda$0() {
      return Unit.INSTANCE;
   }

   private static final Unit invoke$lambda$3$lambda$2() {
      return Unit.INSTANCE;
   }
}
