/*
 * Draws the fueling screen content for preview, using fixed mocked data and callbacks that do
 * nothing. The boxed invoke unboxes the Integer and forwards to the int overload. That overload
 * either skips, or builds a FuelingState from the mocked PhotoSession and VehicleEntity. It then
 * keeps two no-op Function0 callbacks across recompositions and passes them, with a new
 * FuelingForm, to FuelingScreenKt.FuelingScreenContent. ComposableSingletons$FuelingScreenKt holds
 * the single INSTANCE.
 */
package com.rendalix.fragments.services.fueling;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.components.photogrid.PhotoSession;
import com.rendalix.repositories.api.response.VehicleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FuelingScreenKt$1 implements Function2<Composer, Integer, Unit> {
    /**
     * The class has no fields, so this one shared object can serve every invocation.
     */
    public static final ComposableSingletons$FuelingScreenKt$1 INSTANCE = new ComposableSingletons$FuelingScreenKt$1();

    public ComposableSingletons$FuelingScreenKt$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Body of the back-click callback; it returns Unit and has no other effect.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the camera-click callback; like the back-click body, it only returns Unit.
     */
    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer reports it
        // may skip; in that case skipToGroupEnd keeps the earlier output.
        if ((($changed & 3) != 2) || !composer.getSkipping()) {
            PhotoSession photoSession = PhotoSession.mocked;
            VehicleEntity mocked = VehicleEntity.Companion.getMocked();
            FuelingState state = new FuelingState(photoSession, mocked, false, 4, null);
            // Each callback is a remembered no-op in its own replace group
            composer.startReplaceGroup(1104457870);
            Object value = composer.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            Object value2 = companion2.getEmpty();
            // getEmpty marks a slot with nothing remembered yet. So the callback is created only
            // on the first composition, and later passes reuse the same object.
            if (value == value2) {
                Function0<Unit> function = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return ComposableSingletons$FuelingScreenKt$1.invoke$lambda$1$lambda$0();
                    }
                };
                composer.updateRememberedValue(function);
                value = function;
            }
            Function0<Unit> onBackClick = (Function0) value;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1104458862);
            Object value3 = composer.rememberedValue();
            // value2 is the same empty marker fetched above, reused to test the camera callback's
            // slot.
            if (value3 == value2) {
                Function0<Unit> function2 = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return ComposableSingletons$FuelingScreenKt$1.invoke$lambda$3$lambda$2();
                    }
                };
                composer.updateRememberedValue(function2);
                value3 = function2;
            }
            Function0<Unit> onCameraClick = (Function0) value3;
            composer.endReplaceGroup();
            // Unlike the two callbacks, the FuelingForm is not remembered, so each pass that runs
            // the body builds a new one.
            FuelingScreenKt.FuelingScreenContent(state, onBackClick, onCameraClick, new FuelingForm(null, null, false, 7, null), composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
