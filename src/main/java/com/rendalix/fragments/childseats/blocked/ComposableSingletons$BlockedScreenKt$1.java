/*
 * Draws a preview of the blocked child-seat screen from fixed sample data. The shared INSTANCE is
 * used as a Compose lambda: the untyped invoke unboxes its arguments and calls the typed one. The
 * typed invoke remembers a back callback that does nothing and builds a ChildSeatResponse with
 * status BLOCKED. It converts that response with toChildSeatInfoModel and passes both to
 * BlockedScreenContent.
 */
package com.rendalix.fragments.childseats.blocked;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.fragments.childseats.ChildSeatResponseToInfoKt;
import com.rendalix.repositories.api.response.childseat.ChildSeatModel;
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse;
import com.rendalix.repositories.api.response.childseat.ChildSeatStatus;
import com.rendalix.repositories.api.response.childseat.CleaningCode;
import com.rendalix.repositories.api.response.childseat.Client;
import com.rendalix.repositories.api.response.childseat.Options;
import com.rendalix.repositories.api.response.childseat.Site;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BlockedScreenKt$1 implements Function2 {
   public static final ComposableSingletons$BlockedScreenKt$1 INSTANCE = new ComposableSingletons$BlockedScreenKt$1();

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer composer, int changed) {
      // When the low two bits of changed equal 2 and the composer is skipping, the body is skipped
      // and the previous output stays; otherwise everything below runs.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(-569042558);
         // The callback is stored in the composition on the first pass and read back on later
         // ones, so recompositions reuse one object instead of making a new lambda each time.
         Object onBack = composer.rememberedValue();
         if (onBack == Composer.Companion.getEmpty()) {
            onBack = new BlockedScreenUnitLambda();
            composer.updateRememberedValue(onBack);
         }
         Function0 onBackCallback = (Function0) onBack;
         composer.endReplaceGroup();

         // Sample blocked child seat shown in the preview
         Site[] sites = new Site[]{
               new Site(1, "Site1", CollectionsKt.listOf(new Client[]{new Client(1, "Client1"), new Client(2, "Client2")})),
               new Site(2, "Site2", CollectionsKt.listOf(new Client[]{new Client(3, "Client3"), new Client(4, "Client4")}))};
         CleaningCode[] cleaningCodes = new CleaningCode[]{new CleaningCode(1, "Code1"), new CleaningCode(2, "Code2")};
         // Two sites with two clients each, plus two cleaning codes, fill the options. The
         // remaining flags and nulls are passed in the response constructor's positional order.
         ChildSeatResponse response = new ChildSeatResponse(98765L, "XYZ987", "front-facing",
               new ChildSeatModel(123, "SafeSeat"), "CompanyABC", null, ChildSeatStatus.BLOCKED, "LocationABC",
               "2021-07-21T09:51:26.131518Z",
               new Options(CollectionsKt.listOf(sites), CollectionsKt.listOf(cleaningCodes)),
               false, true, false, false, false, null, 32768, null);
         BlockedScreenKt.BlockedScreenContent(onBackCallback, ChildSeatResponseToInfoKt.toChildSeatInfoModel(response), composer, 6);
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Lets callers that hold a plain Function2 run the composable. The changed value arrives
      // boxed and must be a Number.
      this.invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
