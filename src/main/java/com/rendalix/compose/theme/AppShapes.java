package com.rendalix.compose.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AppShapes {
    public static final int $stable = 0;

    @NotNull
    public static final AppShapes INSTANCE = new AppShapes(0);

    /**
     * One shared Shapes: small, medium and extraLarge corners are 6dp, large is 2dp; mask 1 leaves
     * extraSmall at the Material default.
     */
    @NotNull
    public static final Shapes shapes = new Shapes(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(2)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)), 1, null);

    public AppShapes() {
    }

    public AppShapes(int i) {
    }

    @NotNull
    public final Shapes getShapes() {
        return shapes;
    }

    /**
     * All instances compare equal, consistent with the fixed hashCode.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppShapes)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 938168357;
    }

    @NotNull
    public String toString() {
        return "AppShapes";
    }
}
