/*
 * Draws the movement screen content for preview, using the mocked VehicleEntity, the Task.Movement
 * task and two callbacks that do nothing. The boxed invoke unboxes the Integer and forwards to the
 * int overload. That overload either skips, or keeps the back and complete callbacks across
 * recompositions and passes everything to MovementScreenKt.MovementScreenContent.
 * ComposableSingletons$MovementScreenKt holds the single INSTANCE.
 */
package com.rendalix.fragments.services.movement;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.repositories.api.response.VehicleEntity;
import com.rendalix.test.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MovementScreenKt$1 implements Function2<Composer, Integer, Unit> {
    /**
     * The class has no fields, so this one shared object serves every invocation.
     */
    public static final ComposableSingletons$MovementScreenKt$1 INSTANCE = new ComposableSingletons$MovementScreenKt$1();

    public ComposableSingletons$MovementScreenKt$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Body of the back-click callback; it returns Unit and does nothing else.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the complete-click callback, equally without effect.
     */
    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer may skip;
        // otherwise skipToGroupEnd keeps the earlier output.
        if ((($changed & 3) != 2) || !composer.getSkipping()) {
            VehicleEntity mocked = VehicleEntity.Companion.getMocked();
            // Task.Movement.INSTANCE is a single shared object, passed unchanged as the current
            // task.
            Task.Movement currentTask = Task.Movement.INSTANCE;
            // Each callback is a remembered no-op in its own replace group
            composer.startReplaceGroup(1229372910);
            Object value = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            Object value2 = companion.getEmpty();
            // The callback is built only while the slot still holds the empty marker, that is, on
            // first composition; later passes reuse the stored object.
            if (value == value2) {
                Function0<Unit> function = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return ComposableSingletons$MovementScreenKt$1.invoke$lambda$1$lambda$0();
                    }
                };
                composer.updateRememberedValue(function);
                value = function;
            }
            Function0<Unit> onBackClick = (Function0) value;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1229373902);
            Object value3 = composer.rememberedValue();
            // The check reuses value2, the same empty marker, for the complete-click slot.
            if (value3 == value2) {
                Function0<Unit> function2 = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return ComposableSingletons$MovementScreenKt$1.invoke$lambda$3$lambda$2();
                    }
                };
                composer.updateRememberedValue(function2);
                value3 = function2;
            }
            Function0<Unit> onCompleteClick = (Function0) value3;
            composer.endReplaceGroup();
            // All four arguments come from values prepared above; no new objects are built here.
            MovementScreenKt.MovementScreenContent(mocked, currentTask, onBackClick, onCompleteClick, composer, 3504);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
