/*
 * Holds one composable lambda that wraps the red alert image body. It is built once when the class
 * is initialised and returned by the getter, so every caller shares the same instance.
 */
package com.rendalix.fragments.services.damages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DamageServiceFragmentKt {
    @NotNull
    public static final ComposableSingletons$DamageServiceFragmentKt INSTANCE = new ComposableSingletons$DamageServiceFragmentKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1845969706, false, ComposableSingletons$DamageServiceFragmentKt$1.INSTANCE);

    public ComposableSingletons$DamageServiceFragmentKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
