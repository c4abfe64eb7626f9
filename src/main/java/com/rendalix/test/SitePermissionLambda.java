/*
 * Wraps Site.Permission.initLambda0 as a Kotlin Function0 that returns its result on every invoke.
 */
package com.rendalix.test;

import kotlin.jvm.functions.Function0;

public final class SitePermissionLambda implements Function0 {
    public SitePermissionLambda() {
    }

    @Override
    public final Object invoke() {
        return Site.Permission.initLambda0();
    }

    /**
     * The int argument is ignored.
     */
    public SitePermissionLambda(int i) {
    }
}
