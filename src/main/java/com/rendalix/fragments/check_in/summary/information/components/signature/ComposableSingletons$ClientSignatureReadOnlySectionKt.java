/*
 * Keeps three fixed renderings of ClientSignatureReadOnlySection as shared static composable
 * lambdas. lambda_1 has a reason and no photo, lambda_2 has neither, and lambda_3 has both; a
 * state with a photo and no reason is not among them. The lambdas are assigned during class
 * initialization, lambda_1 in its field initializer and the other two in the static block. Each
 * getter therefore returns a non-null object, the same one for every caller.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ClientSignatureReadOnlySectionKt {
    @NotNull
    public static final ComposableSingletons$ClientSignatureReadOnlySectionKt INSTANCE = new ComposableSingletons$ClientSignatureReadOnlySectionKt(0);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1225125653, false, ComposableSingletons$ClientSignatureReadOnlySectionKt$1.INSTANCE);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_2;
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_3;

    static {
        ComposableSingletons$ClientSignatureReadOnlySectionKt$2 emptyPreview = ComposableSingletons$ClientSignatureReadOnlySectionKt$2.INSTANCE;
        // The later lambdas are built directly with the ComposableLambdaImpl constructor. Reading
        // each body's INSTANCE first loads that body's class.
        lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(1057671141, false, emptyPreview);
        ComposableSingletons$ClientSignatureReadOnlySectionKt$3 withPhotoPreview = ComposableSingletons$ClientSignatureReadOnlySectionKt$3.INSTANCE;
        lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-2011050364, false, withPhotoPreview);
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_2$afs_1_16_0_245_prodRelease() {
        return lambda_2;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_3$afs_1_16_0_245_prodRelease() {
        return lambda_3;
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt(int i) {
    }
}
