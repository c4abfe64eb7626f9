/*
 * One-argument callback that forwards a CheckInRequest.NoSignatureReason to a static method on
 * ComposableSingletons$CheckInSummaryInfoScreenKt$1 returning Unit; the screen body remembers one
 * instance for reason selection.
 */
package com.rendalix.fragments.check_in.summary.information;

import com.rendalix.repositories.api.request.CheckInRequest;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda2 implements Function1 {
   public ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda2() {
   }

   @Override
   public final Object invoke(Object p0) {
      // An argument of any other type throws ClassCastException here, while null passes the cast.
      return ComposableSingletons$CheckInSummaryInfoScreenKt$1.$r8$lambda$5tkCHrKb9x4kcWJuH1PNOKsp4lc((CheckInRequest.NoSignatureReason)p0);
   }

   public ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda2(int i) {
   }
}
