/*
 * Composes FullScreenPhotoGallery with a two-entry list of the same image_failed drawable, 0, and
 * two callbacks that do nothing. Each callback is kept in its own replace group through
 * rememberedValue and updateRememberedValue. The same instances are therefore handed over on every
 * recomposition, and the gallery receives unchanged arguments.
 */
package com.rendalix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SwipablePhotoGalleryActivityKt$3 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SwipablePhotoGalleryActivityKt$3 INSTANCE = new ComposableSingletons$SwipablePhotoGalleryActivityKt$3();

    public ComposableSingletons$SwipablePhotoGalleryActivityKt$3() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The list holds two entries, so the gallery is given more than one item to show.
        List listOf = CollectionsKt__CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.image_failed), Integer.valueOf(R.drawable.image_failed)});
        composer.startReplaceGroup(-1125347599);
        Object rememberedValue = composer.rememberedValue();
        Object obj = Composer.Companion.Empty;
        // On the first composition this slot holds Composer.Companion.Empty, and only then is the
        // no-op Function0 created and stored. Later recompositions read back the stored instance.
        if (rememberedValue == obj) {
            rememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1125346094);
        Object rememberedValue2 = composer.rememberedValue();
        // The same Empty sentinel is compared again, so the Function1 is also created once per
        // slot and then reused.
        if (rememberedValue2 == obj) {
            rememberedValue2 = new Function1() {
                @Override
                public final Object invoke(Object obj2) {
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceGroup();
        // The stored Function1 is cast only at the call, and both remembered callbacks are passed
        // together with the list and 0.
        SwipablePhotoGalleryActivityKt.FullScreenPhotoGallery(listOf, 0, function0, (Function1) rememberedValue2, composer, 3456, 2);
    }
}
