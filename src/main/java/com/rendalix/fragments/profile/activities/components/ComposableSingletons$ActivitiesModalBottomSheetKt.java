/*
 * Holds one cached composable lambda that wraps ActivitiesModalBottomSheetPreviewContent.INSTANCE.
 * It is created when the class initializes and is read back through the getter.
 */
package com.rendalix.fragments.profile.activities.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ActivitiesModalBottomSheetKt {
    @NotNull
    public static final ComposableSingletons$ActivitiesModalBottomSheetKt INSTANCE = new ComposableSingletons$ActivitiesModalBottomSheetKt(0);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-200248074, false, ActivitiesModalBottomSheetPreviewContent.INSTANCE);

    public ComposableSingletons$ActivitiesModalBottomSheetKt() {
    }

    public ComposableSingletons$ActivitiesModalBottomSheetKt(int ignored) {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }
}
