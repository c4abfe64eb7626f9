/*
 * Renders ClientSignatureReadOnlySection for a state in which both SignatureSummaryState fields
 * are null, so there is no photo and no reason.
 * ComposableSingletons$ClientSignatureReadOnlySectionKt wraps INSTANCE as lambda_2.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ClientSignatureReadOnlySectionKt$2 implements Function2 {
    public static final ComposableSingletons$ClientSignatureReadOnlySectionKt$2 INSTANCE = new ComposableSingletons$ClientSignatureReadOnlySectionKt$2(0);

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // This skips under the same rule as the sibling bodies: low change bits equal to 2 plus a
        // skipping composer.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Of the three shared bodies, this is the only one in which the section receives no
            // reason value.
            ClientSignatureReadOnlySectionKt.ClientSignatureReadOnlySection(new SignatureSummaryState(null, null), composer, 6);
        }
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt$2() {
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt$2(int i) {
    }
}
