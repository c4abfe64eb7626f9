/*
 * Renders ClientSignatureReadOnlySection for a state that holds both a Photo and the
 * CUSTOMER_DONT_WANT_TO_SIGN reason. ComposableSingletons$ClientSignatureReadOnlySectionKt wraps
 * INSTANCE as lambda_3.
 */
package com.rendalix.fragments.check_in.summary.information.components.signature;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.components.photogrid.Photo;
import com.rendalix.repositories.api.request.CheckInRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ClientSignatureReadOnlySectionKt$3 implements Function2 {
    public static final ComposableSingletons$ClientSignatureReadOnlySectionKt$3 INSTANCE = new ComposableSingletons$ClientSignatureReadOnlySectionKt$3(0);

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // A skipping composer combined with low change bits equal to 2 leaves the previous output
        // in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every Photo argument is null except a literal string in the fourth slot, the 0L and
            // the int before the final null. The Photo and the state are created fresh on each run
            // that is not skipped.
            ClientSignatureReadOnlySectionKt.ClientSignatureReadOnlySection(new SignatureSummaryState(new Photo(null, null, null, "null", null, null, null, 0L, 247, null), CheckInRequest.NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN), composer, 6);
        }
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt$3() {
    }

    public ComposableSingletons$ClientSignatureReadOnlySectionKt$3(int i) {
    }
}
