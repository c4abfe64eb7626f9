/*
 * Central palette for the Compose UI: fixed Color constants plus composable getters that resolve
 * brand colours from resources. The button, card and top bar factories read from here, so changing
 * a constant changes every style that uses it. Constants are initialized in declaration order when
 * the object is first accessed, which the aliases further down rely on.
 */
package com.rendalix.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.rendalix.R

/**
 * Stateless holder of the app palette. Fixed colors are constants; brand colors are read from
 * color resources on each call, so they can differ by resource configuration while the constants
 * cannot.
 */
@Immutable
data object AppColors {
    /**
     * Values are packed ARGB with alpha in the top byte: 0xFFFFFFFF is opaque white, and anything
     * from 0xFF000000 upward is fully opaque.
     */
    val cardDefaultBackground = Color(0xFFFFFFFF)
    /**
     * 0x4D000000: black with alpha 0x4D, about 30% opacity, so content behind it stays visible.
     */
    val cardDim = Color(0x4D000000)
    /**
     * Same value as cardDefaultBackground but a separate constant, so editing one leaves the other
     * as it is.
     */
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val grey = Color(0xFFBFBFBF)
    val grey0 = Color(0xFFF8F9FC)
    val grey1 = Color(0xFFF0F1F7)
    /**
     * Disabled container colour for every button variant that sets all four colours.
     */
    val grey2 = Color(0xFFD5D6E0)
    /**
     * Used both as the enabled container of the grey button and as disabled content in the button
     * factories, so a change affects both states.
     */
    val grey3 = Color(0xFF9394A7)
    val grey4 = Color(0xFF6B6D7D)
    val grey5 = Color(0xFF575869)
    /**
     * Same value as grey5; changing one does not change the other.
     */
    val grey8 = Color(0xFF575869)
    val grey10 = Color(0xFF3B3D4A)
    val green100 = Color(0xFF02971E)
    val green20 = Color(0xFFCCEDD3)
    val red20 = Color(0xFFF9D2D2)
    val red100 = Color(0xFFE02020)
    /**
     * Zero in every channel, so alpha is 0 and the color is fully transparent.
     */
    val transparent = Color(0x00000000)
    val navy80 = Color(0xFF42597A)
    val blue = Color(0xFF3B5CFF)
    /**
     * Declared after grey10 so it reads the initialized value during class initialization.
     */
    val neutral = grey10

    /**
     * Aliases of the palette under the names some screens and previews use: [green] and [error]
     * are the positive and negative colors, [greyLight] the light grey, [textPlaceHolderGrey1s]
     * the placeholder/suffix text grey and [darkBg] the dark preview background.
     */
    val green = green100
    /**
     * Each alias is read from its source after that source is initialized, so it always holds the
     * same value. Edit the source, not the alias.
     */
    val error = red100
    val greyLight = grey1
    val textPlaceHolderGrey1s = grey3
    val darkBg = grey10

    /**
     * Resolved through colorResource against the current Composer, so the result follows the
     * active configuration; being read-only, it creates no groups of its own.
     */
    @Stable
    val brand: Color
        @Composable
        @ReadOnlyComposable
        get() = colorResource(R.color.brand_color)

    /**
     * Read by brandTextButtonColors as the enabled container of the brand button.
     */
    @Stable
    val brandSecondary: Color
        @Composable
        @ReadOnlyComposable
        get() = colorResource(R.color.brand_color_secondary)

    @Stable
    val onBrand: Color
        @Composable
        @ReadOnlyComposable
        get() = colorResource(R.color.on_brand_color)

    @Stable
    val onBrandSecondary: Color
        /**
         * Paired with brandSecondary as the content colour of the brand button.
         */
        @Composable
        @ReadOnlyComposable
        get() = colorResource(R.color.on_brand_color_secondary)

    @Stable
    val launcherBackground: Color
        @Composable
        @ReadOnlyComposable
        get() = colorResource(R.color.ic_launcher_background)
}
