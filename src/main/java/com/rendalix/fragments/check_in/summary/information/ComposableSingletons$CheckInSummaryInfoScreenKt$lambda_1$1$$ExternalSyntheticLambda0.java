/*
 * Zero-argument callback whose invoke delegates to a static method on
 * ComposableSingletons$CheckInSummaryInfoScreenKt$1 that returns Unit; that screen body remembers
 * one instance and passes it as its vehicle-info continue callback.
 */
package com.rendalix.fragments.check_in.summary.information;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda0 implements Function0 {
   public ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda0() {
   }

   @Override
   public final Object invoke() {
      return ComposableSingletons$CheckInSummaryInfoScreenKt$1.$r8$lambda$K8VknJVqpOZf_uonUps9_g18wE4();
   }

   public ComposableSingletons$CheckInSummaryInfoScreenKt$lambda_1$1$$ExternalSyntheticLambda0(int i) {
   }
}
