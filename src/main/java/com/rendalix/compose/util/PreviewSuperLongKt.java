/*
 * Holds the preview group name and system-UI flag as constants.
 */
package com.rendalix.compose.util;

import org.jetbrains.annotations.NotNull;

public final class PreviewSuperLongKt {
    /**
     * The preview annotations repeat this as a literal, so changing one means changing both.
     */
    @NotNull
    public static final String groupName = "Device Group";
    public static final boolean showSystemUi = true;
}
