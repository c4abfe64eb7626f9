/*
 * Keeps in one static field the composable lambda wrapping
 * ComposableSingletons$DefleetScreenKt$1.INSTANCE, so every caller shares a single instance; the
 * getter returns that field.
 */
package com.rendalix.fragments.services.defleet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DefleetScreenKt {
    @NotNull
    public static final ComposableSingletons$DefleetScreenKt INSTANCE = new ComposableSingletons$DefleetScreenKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-215501648, false, ComposableSingletons$DefleetScreenKt$1.INSTANCE);

    public ComposableSingletons$DefleetScreenKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
