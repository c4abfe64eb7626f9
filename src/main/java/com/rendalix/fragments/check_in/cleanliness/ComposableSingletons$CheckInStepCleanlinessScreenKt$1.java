/*
 * Shows CleanlinessScreenContent with the mocked CleanlinessState and the empty PhotoSession. Its
 * one instance is what lambda_1 in ComposableSingletons$CheckInStepCleanlinessScreenKt wraps. It
 * reads no inputs and keeps no state, so its output depends only on those two fixed values.
 */
package com.rendalix.fragments.check_in.cleanliness;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.components.photogrid.PhotoSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CheckInStepCleanlinessScreenKt$1 implements Function2 {
    public static final ComposableSingletons$CheckInStepCleanlinessScreenKt$1 INSTANCE = new ComposableSingletons$CheckInStepCleanlinessScreenKt$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips redrawing when the low two flag bits equal 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            CheckInStepCleanlinessScreenKt.CleanlinessScreenContent(CleanlinessState.Companion.getMocked(), PhotoSession.empty, composer, 0);
            return;
        }
        composer.skipToGroupEnd();
    }
}
