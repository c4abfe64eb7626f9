/*
 * Holds two shared composable lambdas as static fields. Each wraps a singleton body from this
 * package, so every read gets the same wrapper object. The two getters only return those fields.
 */
package com.rendalix.fragments.check_in;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CheckInFragmentKt {
    @NotNull
    public static final ComposableSingletons$CheckInFragmentKt INSTANCE = new ComposableSingletons$CheckInFragmentKt();
    /**
     * The wrapper is made once under a fixed key. The field is public and not final, so code that
     * reassigns it changes what the getter returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1259084039, false, ComposableSingletons$CheckInFragmentKt$1.INSTANCE);
    /**
     * This one is built with the ComposableLambdaImpl constructor, not with
     * composableLambdaInstance like lambda_1.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-1675811861, false, ComposableSingletons$CheckInFragmentKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$afs_1_16_0_245_prodRelease() {
        return lambda_1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_2$afs_1_16_0_245_prodRelease() {
        return lambda_2;
    }
}
