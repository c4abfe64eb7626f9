/*
 * Renders an ActivitiesModalBottomSheet with fixed sample data whenever it is invoked as a
 * composable function of a Composer and its changed flags. The generic invoke unboxes its two
 * arguments and calls the typed invoke. The typed invoke builds two ActivityItem entries,
 * remembers one UnitCallbackLambda in the composition, and passes the list and the callback to the
 * sheet. The shared INSTANCE is the block that ComposableSingletons$ActivitiesModalBottomSheetKt
 * wraps as lambda_1.
 */
package com.rendalix.fragments.profile.activities.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.repositories.api.response.ActivityItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivitiesModalBottomSheetPreviewContent implements Function2 {
    public static final ActivitiesModalBottomSheetPreviewContent INSTANCE = new ActivitiesModalBottomSheetPreviewContent(0);

    public ActivitiesModalBottomSheetPreviewContent() {
    }

    public ActivitiesModalBottomSheetPreviewContent(int ignored) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is cast to Number before unboxing, so a value that is not a number
        // throws ClassCastException here.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two bits of i equal 2 and the composer reports
        // skipping. For example, i = 2 with skipping on goes to skipToGroupEnd, while i = 0, or
        // any i with a non-skipping composer, runs the body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            List<ActivityItem> listOf = CollectionsKt.listOf(new ActivityItem("2021-06-07T08:42:47.653+02:00", "PARK", "DNAV4789"), new ActivityItem("2021-06-07T11:11:51.651+02:00", "PARK", "DNAV4786"));
            composer.startReplaceGroup(1521254146);
            // The dismiss callback is remembered so it is created only once per composition
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new UnitCallbackLambda(0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            ActivitiesModalBottomSheetKt.ActivitiesModalBottomSheet("Friday, Jan 26", listOf, (Function0) rememberedValue, null, null, composer, 390, 24);
            return;
        }
        composer.skipToGroupEnd();
    }

    public static Unit unitResult() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }
}
