/*
 * A no-argument callback whose invoke only returns Unit.INSTANCE through
 * ActivitiesModalBottomSheetPreviewContent.unitResult, so calling it has no other effect.
 */
package com.rendalix.fragments.profile.activities.components;

import kotlin.jvm.functions.Function0;

public final class UnitCallbackLambda implements Function0 {
    public UnitCallbackLambda() {
    }

    public UnitCallbackLambda(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActivitiesModalBottomSheetPreviewContent.unitResult();
    }
}
