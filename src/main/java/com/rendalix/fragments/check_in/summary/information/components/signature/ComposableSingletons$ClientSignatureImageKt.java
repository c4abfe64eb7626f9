/*
 * Holds two label lambdas as shared static objects: lambda_1 shows the grey "sign again" text and
 * lambda_2 shows the red "delete" text. Both are assigned during class initialization. Each getter
 * therefore returns the same non-null instance to every caller.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ClientSignatureImageKt {
    @NotNull
    public static final ComposableSingletons$ClientSignatureImageKt INSTANCE = new ComposableSingletons$ClientSignatureImageKt(0);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1545523065, false, ComposableSingletons$ClientSignatureImageKt$1.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_2;

    static {
        ComposableSingletons$ClientSignatureImageKt$2 deleteLabel = ComposableSingletons$ClientSignatureImageKt$2.INSTANCE;
        // This runs in the static block after INSTANCE and lambda_1. It calls the
        // ComposableLambdaImpl constructor directly with the same untracked setup; reading
        // $2.INSTANCE first loads that class.
        lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(1728524130, false, deleteLabel);
    }

    public ComposableSingletons$ClientSignatureImageKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_2$afs_1_16_0_245_prodRelease() {
        return lambda_2;
    }

    public ComposableSingletons$ClientSignatureImageKt(int i) {
    }
}
