/*
 * Wraps ComposableSingletons$MovementScreenKt$1.INSTANCE in a composable lambda once, when this
 * class is initialized, and exposes it through lambda_1 and its getter so callers share one
 * object.
 */
package com.rendalix.fragments.services.movement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$MovementScreenKt {
    @NotNull
    public static final ComposableSingletons$MovementScreenKt INSTANCE = new ComposableSingletons$MovementScreenKt();

    /**
     * lambda_1 is not final, so the getter returns whatever the field holds when it is called.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1873003927, false, ComposableSingletons$MovementScreenKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
