package com.rendalix.compose;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

/**
 * All values are in dp, stored as plain floats.
 */
@StabilityInferred(parameters = 1)
public final class GlobalDimens {
    public static final int $stable = 0;

    /**
     * Static fields initialise in textual order. Both dp values must stay above
     * screenContentPadding, or it would be built from 0f.
     */
    public static final float cardContentPadding = Dp.constructor_impl(16);

    public static final float screenHorizontalPadding = Dp.constructor_impl(12);
    @NotNull
    public static final GlobalDimens INSTANCE = new GlobalDimens();
    /**
     * Three arguments take screenHorizontalPadding (12 dp) and the fourth takes cardContentPadding
     * (16 dp).
     */
    @NotNull
    public static final RawPaddingValues screenContentPadding = new RawPaddingValues(screenHorizontalPadding, screenHorizontalPadding, screenHorizontalPadding, cardContentPadding);

    public final float getScreenHorizontalPadding_D9Ej5fM() {
        return screenHorizontalPadding;
    }

    public GlobalDimens() {
    }

    public GlobalDimens(int i) {
    }

    @NotNull
    public final RawPaddingValues getScreenContentPadding() {
        return screenContentPadding;
    }

    public final float getCardContentPadding_D9Ej5fM() {
        return cardContentPadding;
    }
}
