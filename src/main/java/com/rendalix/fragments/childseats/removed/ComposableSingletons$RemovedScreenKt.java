/*
 * Holds the one composable lambda for the removed screen. It wraps
 * ComposableSingletons$RemovedScreenKt$1.INSTANCE under a fixed key when the class loads, and the
 * getter returns it.
 */
package com.rendalix.fragments.childseats.removed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$RemovedScreenKt {
    @NotNull
    public static final ComposableSingletons$RemovedScreenKt INSTANCE = new ComposableSingletons$RemovedScreenKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1867861024, false, ComposableSingletons$RemovedScreenKt$1.INSTANCE);

    public ComposableSingletons$RemovedScreenKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
