/*
 * Wraps CheckinStep.initLambda0 as a Kotlin Function0 that returns its result on every invoke.
 */
package com.rendalix.test;

import kotlin.jvm.functions.Function0;

public final class CheckinStepLambda implements Function0 {
    public CheckinStepLambda() {
    }

    @Override
    public final Object invoke() {
        return CheckinStep.initLambda0();
    }

    public CheckinStepLambda(int i) {
    }
}
