/*
 * Renders FuelSummarySection with a fixed FuelSummaryState built from the diesel fuel type, the
 * value 50, false, true and an empty list, passing 0 as the changed flags.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.test.FuelType;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FuelSummarySectionKt$1 implements Function2 {
    /**
     * Single shared instance, wrapped by ComposableSingletons$FuelSummarySectionKt.lambda_1.
     */
    public static final ComposableSingletons$FuelSummarySectionKt$1 INSTANCE = new ComposableSingletons$FuelSummarySectionKt$1(0);

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The section is skipped only when the low two bits of changed equal 2 and the composer
        // permits skipping; in every other case it is drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FuelSummarySectionKt.FuelSummarySection(new FuelSummaryState(FuelType.Diesel.INSTANCE, 50, false, true, EmptyList.INSTANCE), composer, 0);
        }
    }

    public ComposableSingletons$FuelSummarySectionKt$1() {
    }

    public ComposableSingletons$FuelSummarySectionKt$1(int i) {
    }
}
