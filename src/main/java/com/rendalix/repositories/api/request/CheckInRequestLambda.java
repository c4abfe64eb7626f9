/*
 * Wraps CheckInRequest.lambda0 as a Kotlin Function0 that returns its result on every invoke.
 */
package com.rendalix.repositories.api.request;

import kotlin.jvm.functions.Function0;

public final class CheckInRequestLambda implements Function0 {
    public CheckInRequestLambda() {
    }

    @Override
    public final Object invoke() {
        return CheckInRequest.lambda0();
    }

    /**
     * The int argument is ignored.
     */
    public CheckInRequestLambda(int i) {
    }
}
