/*
 * Holds the three composable lambdas of the gallery as static fields. Each field wraps one of the
 * function objects above through composableLambdaInstance, with a fixed key and tracked set to
 * false. The three getters return those shared fields unchanged, so every caller receives the same
 * lambda instances.
 */
package com.rendalix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$SwipablePhotoGalleryActivityKt {
    @NotNull
    public static final ComposableSingletons$SwipablePhotoGalleryActivityKt INSTANCE = new ComposableSingletons$SwipablePhotoGalleryActivityKt();

    /**
     * lambda_1 wraps the close icon object, lambda_2 wraps the delete icon object and lambda_3
     * wraps the gallery call with no-op callbacks.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-346499793, false, ComposableSingletons$SwipablePhotoGalleryActivityKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1314467594, false, ComposableSingletons$SwipablePhotoGalleryActivityKt$2.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(743559739, false, ComposableSingletons$SwipablePhotoGalleryActivityKt$3.INSTANCE);

    /**
     * The fields are public and not final, so each getter returns whatever the field currently
     * holds, including any value assigned after the class was initialized.
     */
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
}
