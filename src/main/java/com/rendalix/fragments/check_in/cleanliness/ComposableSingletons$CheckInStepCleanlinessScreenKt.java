/*
 * Keeps one shared composable lambda for the cleanliness screen. It is created once when the class
 * loads, and the getter returns it unchanged.
 */
package com.rendalix.fragments.check_in.cleanliness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CheckInStepCleanlinessScreenKt {
    @NotNull
    public static final ComposableSingletons$CheckInStepCleanlinessScreenKt INSTANCE = new ComposableSingletons$CheckInStepCleanlinessScreenKt();
    /**
     * Wraps the singleton body under a fixed key. The field is public and not final, so a
     * reassignment anywhere changes what the getter returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1928626263, false, ComposableSingletons$CheckInStepCleanlinessScreenKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
