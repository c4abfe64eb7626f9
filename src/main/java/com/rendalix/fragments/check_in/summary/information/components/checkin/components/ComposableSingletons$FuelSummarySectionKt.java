/*
 * Exposes ComposableSingletons$FuelSummarySectionKt$1 as a composable lambda stored in the static
 * field lambda_1 and returned by the instance getter.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$FuelSummarySectionKt {
    @NotNull
    public static final ComposableSingletons$FuelSummarySectionKt INSTANCE = new ComposableSingletons$FuelSummarySectionKt(0);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(796440207, false, ComposableSingletons$FuelSummarySectionKt$1.INSTANCE);

    public ComposableSingletons$FuelSummarySectionKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }

    public ComposableSingletons$FuelSummarySectionKt(int i) {
    }
}
