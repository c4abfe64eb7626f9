/*
 * Holds custom device specs as string constants, which preview annotations elsewhere can use as
 * their device attribute.
 */
package com.rendalix.compose.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Some commonly used customized devices for @Preview.
 */
@StabilityInferred(parameters = 1)
public final class PreviewCustomDevices {
    public static final int $stable = 0;

    @NotNull
    public static final PreviewCustomDevices INSTANCE = new PreviewCustomDevices(0);

    /**
     * At 480 dpi (density 3), this canvas is about 427 by 2533 dp, tall enough to show long
     * content unscrolled.
     */
    @NotNull
    public static final String SUPER_LONG = "spec:shape=Normal,width=1280,height=7600,unit=px,dpi=480";

    public PreviewCustomDevices() {
    }

    public PreviewCustomDevices(int i) {
    }
}
