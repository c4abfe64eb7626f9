package com.rendalix.fragments.check_in.summary.information.components.signature;

public final class SignatureSummaryStateKt {
    public static final float signatureRatio;

    static {
        // Fixed once at class init; the getter returns it unchanged.
        signatureRatio = 1.6521739F;
    }

    public static final float getSignatureRatio() {
        return signatureRatio;
    }
}
