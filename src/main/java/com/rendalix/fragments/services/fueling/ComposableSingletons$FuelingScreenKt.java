/*
 * Wraps ComposableSingletons$FuelingScreenKt$1.INSTANCE in a composable lambda once, when this
 * class is initialized, and exposes it through lambda_1 and its getter so callers reuse one
 * object.
 */
package com.rendalix.fragments.services.fueling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$FuelingScreenKt {
    @NotNull
    public static final ComposableSingletons$FuelingScreenKt INSTANCE = new ComposableSingletons$FuelingScreenKt();

    /**
     * The field is not final, so the getter returns whatever lambda_1 holds at call time.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1050879375, false, ComposableSingletons$FuelingScreenKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
