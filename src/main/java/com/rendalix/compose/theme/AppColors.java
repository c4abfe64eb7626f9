package com.rendalix.compose.theme;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.rendalix.R;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless holder of the app palette. Fixed colors are constants; brand colors are read from
 * color resources on each call, so they can differ by resource configuration while the constants
 * cannot.
 */
@Immutable
public final class AppColors {
    public static final int $stable = 0;

    @NotNull
    public static final AppColors INSTANCE = new AppColors(0);
    /**
     * Values are packed ARGB with alpha in the top byte: 4294967295 is 0xFFFFFFFF, and anything
     * from 4278190080 (0xFF000000) upward is fully opaque.
     */
    public static final long cardDefaultBackground = ColorKt.Color(4294967295L);
    /**
     * 1291845632 is 0x4D000000: black with alpha 0x4D, about 30% opacity, so content behind it
     * stays visible.
     */
    public static final long cardDim = ColorKt.Color(1291845632);
    public static final long white = ColorKt.Color(4294967295L);
    public static final long grey = ColorKt.Color(4290756543L);
    public static final long grey0 = ColorKt.Color(4294507004L);
    public static final long grey1 = ColorKt.Color(4293980663L);
    public static final long grey2 = ColorKt.Color(4292204256L);
    public static final long grey3 = ColorKt.Color(4287861927L);
    public static final long grey4 = ColorKt.Color(4285230461L);
    public static final long grey5 = ColorKt.Color(4283914345L);
    /**
     * Same value as grey5; changing one does not change the other.
     */
    public static final long grey8 = ColorKt.Color(4283914345L);
    public static final long grey10 = ColorKt.Color(4282072394L);
    public static final long green100 = ColorKt.Color(4278359838L);
    public static final long green20 = ColorKt.Color(4291620307L);
    public static final long red20 = ColorKt.Color(4294562514L);
    public static final long red100 = ColorKt.Color(4292878368L);
    /**
     * Zero in every channel, so alpha is 0 and the color is fully transparent.
     */
    public static final long transparent = ColorKt.Color(0);
    public static final long navy80 = ColorKt.Color(4282538362L);
    public static final long blue = ColorKt.Color(4282080511L);
    /**
     * Declared after grey10 so it reads the initialized value during class initialization.
     */
    public static final long neutral = grey10;

    @Stable
    public static void getBrand$annotations() {
    }

    @Stable
    public static void getBrandSecondary$annotations() {
    }

    @Stable
    public static void getLauncherBackground$annotations() {
    }

    @Stable
    public static void getOnBrand$annotations() {
    }

    @Stable
    public static void getOnBrandSecondary$annotations() {
    }

    public AppColors() {
    }

    /**
     * Used by INSTANCE; the int argument is ignored.
     */
    public AppColors(int i) {
    }

    /**
     * Resolved through colorResource against the current Composer, so the result follows the
     * active configuration; being read-only, it creates no groups of its own.
     */
    @Composable
    @ReadOnlyComposable
    @JvmName(name = "getBrand")
    public final long getBrand(@Nullable Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.brand_color, $composer, 0);
    }

    @Composable
    @ReadOnlyComposable
    @JvmName(name = "getBrandSecondary")
    public final long getBrandSecondary(@Nullable Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.brand_color_secondary, $composer, 0);
    }

    @Composable
    @ReadOnlyComposable
    @JvmName(name = "getOnBrand")
    public final long getOnBrand(@Nullable Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.on_brand_color, $composer, 0);
    }

    @Composable
    @ReadOnlyComposable
    @JvmName(name = "getOnBrandSecondary")
    public final long getOnBrandSecondary(@Nullable Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.on_brand_color_secondary, $composer, 0);
    }

    @Composable
    @ReadOnlyComposable
    @JvmName(name = "getLauncherBackground")
    public final long getLauncherBackground(@Nullable Composer $composer, int $changed) {
        return ColorResources_androidKt.colorResource(R.color.ic_launcher_background, $composer, 0);
    }

    public final long getCardDefaultBackground_0d7_KjU() {
        return cardDefaultBackground;
    }

    public final long getCardDim_0d7_KjU() {
        return cardDim;
    }

    public final long getWhite_0d7_KjU() {
        return white;
    }

    public final long getGrey_0d7_KjU() {
        return grey;
    }

    public final long getGrey0_0d7_KjU() {
        return grey0;
    }

    public final long getGrey1_0d7_KjU() {
        return grey1;
    }

    public final long getGrey2_0d7_KjU() {
        return grey2;
    }

    public final long getGrey3_0d7_KjU() {
        return grey3;
    }

    public final long getGrey4_0d7_KjU() {
        return grey4;
    }

    public final long getGrey5_0d7_KjU() {
        return grey5;
    }

    public final long getGrey8_0d7_KjU() {
        return grey8;
    }

    public final long getGrey10_0d7_KjU() {
        return grey10;
    }

    public final long getGreen100_0d7_KjU() {
        return green100;
    }

    public final long getGreen20_0d7_KjU() {
        return green20;
    }

    public final long getRed20_0d7_KjU() {
        return red20;
    }

    public final long getRed100_0d7_KjU() {
        return red100;
    }

    public final long getTransparent_0d7_KjU() {
        return transparent;
    }

    public final long getNavy80_0d7_KjU() {
        return navy80;
    }

    public final long getBlue_0d7_KjU() {
        return blue;
    }

    public final long getNeutral_0d7_KjU() {
        return neutral;
    }

    /**
     * Every AppColors instance equals every other, matching the constant hashCode, since instances
     * carry no state.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppColors)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 486893731;
    }

    @NotNull
    public String toString() {
        return "AppColors";
    }
}
