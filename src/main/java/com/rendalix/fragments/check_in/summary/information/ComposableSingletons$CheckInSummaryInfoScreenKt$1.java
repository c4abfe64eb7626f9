/*
 * Renders the check-in summary info screen content with mocked vehicle, check-in request and
 * settings data, and with callbacks that do nothing. The Compose body builds a
 * CheckInSummaryInfoState and remembers one instance of each of three callback classes inside a
 * replace group. It then hands the state and the callbacks to SummaryInfoScreenContent. Those
 * callback classes call back into the static methods here, which just return Unit.
 */
package com.rendalix.fragments.check_in.summary.information;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.ComposableSingletons$SwipablePhotoGalleryActivityKt$lambda_3$1$$ExternalSyntheticOutline0;
import com.rendalix.repositories.api.request.CheckInRequest;
import com.rendalix.repositories.api.response.CheckInSettings;
import com.rendalix.repositories.api.response.VehicleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CheckInSummaryInfoScreenKt$1 implements Function2 {
   /**
    * Shared instance, built in the static block and wrapped by
    * ComposableSingletons$CheckInSummaryInfoScreenKt.lambda_1.
    */
   public static final ComposableSingletons$CheckInSummaryInfoScreenKt$1 INSTANCE;

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer composer, int changed) {
      // Skips the body only when the low two bits of changed are 2 and the composer allows
      // skipping; for example, changed 2 can skip, while changed 0 or 3 always renders.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         CheckInSummaryInfoState state = new CheckInSummaryInfoState(VehicleEntity.Companion.getMocked(), CheckInRequest.Companion.getMocked(), CheckInSettings.Companion.getMocked());
         composer.startReplaceGroup(1621988083);
         // On first composition the slot holds Composer's empty marker, so a new callback is
         // created and stored; later recompositions reuse the stored object instead of allocating
         // again.
         Object remembered = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         Object empty = companion.getEmpty();
         if (remembered == empty) {
            remembered = new ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda0(0);
            composer.updateRememberedValue(remembered);
         }

         Function0 vehicleInfoContinueClick = (Function0) remembered;
         remembered = ComposableSingletons$SwipablePhotoGalleryActivityKt$lambda_3$1$$ExternalSyntheticOutline0.m(composer, 1621989299, companion);
         if (remembered == empty) {
            remembered = new ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda1(0);
            composer.updateRememberedValue(remembered);
         }

         Function0 onFilesSelected = (Function0) remembered;
         remembered = ComposableSingletons$SwipablePhotoGalleryActivityKt$lambda_3$1$$ExternalSyntheticOutline0.m(composer, 1621990707, companion);
         if (remembered == empty) {
            remembered = new ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda2(0);
            composer.updateRememberedValue(remembered);
         }

         Function1 noOpNoReasonSelected = (Function1) remembered;
         composer.endReplaceGroup();
         CheckInSummaryInfoScreenKt.SummaryInfoScreenContent(state, vehicleInfoContinueClick, onFilesSelected, noOpNoReasonSelected, composer, 3504);
      }
   }

   /**
    * Bodies called by the three callback classes; each ignores any argument and returns Unit, so
    * the screen's actions have no effect.
    */
   public static Unit $r8$lambda$5tkCHrKb9x4kcWJuH1PNOKsp4lc(CheckInRequest.NoSignatureReason reason) {
      return Unit.INSTANCE;
   }

   public static Unit $r8$lambda$K8VknJVqpOZf_uonUps9_g18wE4() {
      return Unit.INSTANCE;
   }

   public static Unit $r8$lambda$QFzdJO_vLw4JVphQRKqbEkxFLmY() {
      return Unit.INSTANCE;
   }

   public ComposableSingletons$CheckInSummaryInfoScreenKt$1() {
   }

   private static final Unit invoke$lambda$1$lambda$0() {
      return Unit.INSTANCE;
   }

   private static final Unit invoke$lambda$3$lambda$2() {
      return Unit.INSTANCE;
   }

   public static final Unit invoke$lambda$5$lambda$4(CheckInRequest.NoSignatureReason reason) {
      return Unit.INSTANCE;
   }

   public ComposableSingletons$CheckInSummaryInfoScreenKt$1(int i) {
   }

   static {
      INSTANCE = new ComposableSingletons$CheckInSummaryInfoScreenKt$1(0);
   }
}
