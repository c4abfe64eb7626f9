/*
 * Shows a TopAppBar from CheckInFragmentKt with fixed sample text and three actions that do
 * nothing. Its one instance is what lambda_2 in ComposableSingletons$CheckInFragmentKt wraps. Each
 * action is built once, stored in the composer, and handed back on later recompositions, so the
 * bar gets the same function objects each time. The three replace groups must keep this order and
 * these keys, because the composer matches stored values by position within groups.
 */
package com.rendalix.fragments.check_in;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CheckInFragmentKt$2 implements Function2 {
    public static final ComposableSingletons$CheckInFragmentKt$2 INSTANCE = new ComposableSingletons$CheckInFragmentKt$2();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // On first composition, rememberedValue returns the Empty sentinel, so the lambda is
            // created and stored. Later passes read the stored one back.
            composer.startReplaceGroup(1240010250);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 firstAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // This uses the same remember pattern with its own key. Reordering the groups would
            // hand one action's stored value to another slot.
            composer.startReplaceGroup(1240011050);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 secondAction = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1240013258);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 thirdAction = (Function0) rememberedValue3;
            composer.endReplaceGroup();
            // The title, plate text and boolean are literals, so this body always shows the same
            // sample content, not data from state.
            CheckInFragmentKt.TopAppBar("Title", "License Plate", firstAction, secondAction, true, thirdAction, composer, 224694, 0);
            return;
        }
        composer.skipToGroupEnd();
    }
}
