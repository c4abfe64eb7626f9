/*
 * Renders DefleetScreenContent with the vehicle from VehicleEntity.Companion.getMocked() and two
 * callbacks that only return Unit. The single INSTANCE serves as a Function2 of composer and
 * change flags. The generic invoke unboxes the arguments and hands them to the typed invoke. The
 * typed invoke caches both callbacks in the composer's remembered slots so that recompositions
 * reuse the same objects.
 */
package com.rendalix.fragments.services.defleet;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.ComposableSingletons$SwipablePhotoGalleryActivityKt$lambda_3$1$$ExternalSyntheticOutline0;
import com.rendalix.repositories.api.response.VehicleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$DefleetScreenKt$1 implements Function2 {
    public static final ComposableSingletons$DefleetScreenKt$1 INSTANCE = new ComposableSingletons$DefleetScreenKt$1();

    public ComposableSingletons$DefleetScreenKt$1() {
    }

    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casts the boxed arguments back to Composer and int; a second argument that is not a
        // Number throws ClassCastException.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer $composer, int $changed) {
        // Content is emitted unless the low two change bits equal 2 and the composer reports it
        // may skip, in which case the whole group is skipped.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            VehicleEntity vehicle = VehicleEntity.Companion.getMocked();
            $composer.startReplaceGroup(-1457844946);
            Object value = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The slot holds the Empty sentinel only until something is stored, so the no-op
            // lambda is built once and reused on later compositions.
            if (value == companion.getEmpty()) {
                value = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit invoke$lambda$1$lambda$0;
                        invoke$lambda$1$lambda$0 = ComposableSingletons$DefleetScreenKt$1.invoke$lambda$1$lambda$0();
                        return invoke$lambda$1$lambda$0;
                    }
                };
                $composer.updateRememberedValue(value);
            }
            Function0 onSubmit = (Function0) value;
            // The helper's result is treated like a remembered value: on the Empty sentinel a
            // second no-op lambda is built and stored.
            Object value2 = ComposableSingletons$SwipablePhotoGalleryActivityKt$lambda_3$1$$ExternalSyntheticOutline0.m($composer,
                    -1457843954, companion);
            if (value2 == companion.getEmpty()) {
                value2 = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit invoke$lambda$3$lambda$2;
                        invoke$lambda$3$lambda$2 = ComposableSingletons$DefleetScreenKt$1.invoke$lambda$3$lambda$2();
                        return invoke$lambda$3$lambda$2;
                    }
                };
                $composer.updateRememberedValue(value2);
            }
            // Closes the replace group opened before both remembered slots; the start and end
            // calls must stay paired.
            $composer.endReplaceGroup();
            DefleetScreenKt.DefleetScreenContent(vehicle, onSubmit, (Function0) value2, $composer, 432, 0);
            return;
        }
        $composer.skipToGroupEnd();
    }
}
