/*
 * Renders ClientSignatureReadOnlySection for a fixed state that has no photo but gives
 * CUSTOMER_DONT_WANT_TO_SIGN as its NoSignatureReason. INSTANCE becomes lambda_1 of
 * ComposableSingletons$ClientSignatureReadOnlySectionKt.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.repositories.api.request.CheckInRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ClientSignatureReadOnlySectionKt$1 implements Function2 {
    public static final ComposableSingletons$ClientSignatureReadOnlySectionKt$1 INSTANCE = new ComposableSingletons$ClientSignatureReadOnlySectionKt$1(0);

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two change bits equal 2 and the composer is skipping, nothing is recomposed
        // and the earlier output stays.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The state is built anew on every run that is not skipped. Its first argument is null
            // here, whereas the lambda_3 body passes a Photo in that slot.
            ClientSignatureReadOnlySectionKt.ClientSignatureReadOnlySection(new SignatureSummaryState(null, CheckInRequest.NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN), composer, 6);
        }
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt$1() {
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt$1(int i) {
    }
}
